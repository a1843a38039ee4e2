/*
 * Shows effect thumbnails, given as Integer resource ids, in a RecyclerView made of row_effects
 * rows. Glide loads each id into the row's item_shader ImageView, with a placeholder until it is
 * ready. onCreateViewHolder and onBindViewHolder both work from the shared arr list, which
 * getItemCount also counts. Tapping a thumbnail sends the view and its adapter position to the
 * listener set through setOnItemClickListener.
 */
package com.cytetia.ramadanphotoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytetia.ramadanphotoframes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShaderRecyclerviewAdapter extends RecyclerView.Adapter<ShaderRecyclerviewAdapter.Viewholder> {
    /**
     * The constructor replaces this default with the caller's list by reference. That list must
     * not be null, and RecyclerView must be notified after any change to it.
     */
    public List<Integer> arr = Collections.emptyList();
    public OnItemClickListener onItemClickListener;
    public Context context;
    public LayoutInflater inflater;


    public ShaderRecyclerviewAdapter(Context context,ArrayList<Integer> data){
        this.context = context;
        this.arr = data;
        inflater = LayoutInflater.from(context);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView item_shader;

        public Viewholder(View itemView) {
            super(itemView);
            item_shader = (ImageView)itemView.findViewById(R.id.item_shader);
            item_shader.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener is set. getAdapterPosition can return NO_POSITION
            // (-1) while the row is being changed, so a listener should check it before indexing
            // arr.
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }

        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.row_effects,parent,false);
        Viewholder viewholder = new Viewholder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // The Integer is loaded as a drawable resource id, with scrollimage1 shown first.
        // DiskCacheStrategy.ALL caches both the source and the resized bitmap.
        Glide
                .with(context)
                .load(arr.get(position))
                .asBitmap()
                .placeholder(R.drawable.scrollimage1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.item_shader);

    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
