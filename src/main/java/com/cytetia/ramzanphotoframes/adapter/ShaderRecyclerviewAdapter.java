/*
 * Shows effect thumbnails in a RecyclerView. Each Integer in arr is loaded by Glide as a bitmap
 * into the row's item_shader view, with a placeholder and disk caching. Holders forward clicks on
 * that image, with the current adapter position, to the listener from setOnItemClickListener. If
 * no listener is set, clicks are ignored.
 */
package com.cytetia.ramzanphotoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytetia.ramzanphotoframes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShaderRecyclerviewAdapter extends RecyclerView.Adapter<ShaderRecyclerviewAdapter.Viewholder> {
    /**
     * Replaced by the constructor's list, stored by reference; binding and counting read it
     * directly.
     */
    public List<Integer> arr= Collections.emptyList();
    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;

    public ShaderRecyclerviewAdapter(Context context, ArrayList<Integer> data) {
        this.context = context;
        this.arr=data;
        this.inflater=LayoutInflater.from(context);
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.row_effects,parent,false);
        Viewholder holder=new Viewholder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // Loads asynchronously into the recycled view. Glide cancels any earlier request on that
        // view, so fast scrolling does not show stale thumbnails.
        Glide.with(context)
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

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView item_shader;
        public Viewholder(View itemView) {
            super(itemView);
            item_shader=(ImageView)itemView.findViewById(R.id.item_shader);
            item_shader.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null)
            {
                // The position is taken when the click happens, not when the row was bound, so it
                // stays correct after inserts or removals.
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener=onItemClickListener;
    }
}
