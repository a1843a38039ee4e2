/*
 * Shows frame images in a RecyclerView. Each Integer in bitmaps is handed to Glide, which loads it
 * as a bitmap into the row's ImageView, shows a placeholder until it is ready and caches the
 * result on disk. Each holder listens for clicks on its image and passes the clicked view and the
 * current adapter position to the listener from setOnItemClickListener. Until a listener is set,
 * clicks do nothing.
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

public class FramesADapter extends RecyclerView.Adapter<FramesADapter.Viewholder> {
    /**
     * Holds the caller's list by reference, replacing the empty default in the constructor; adding
     * or removing entries there changes what getItemCount reports.
     */
    public List<Integer> bitmaps= Collections.emptyList();
    Context context;
    LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    public FramesADapter(Context context, ArrayList<Integer> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.row1_selectedframe,parent,false);
        Viewholder holder=new Viewholder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // Glide loads asynchronously. Because the target is the recycled ImageView itself, a new
        // request on a reused holder replaces the earlier one for that view. DiskCacheStrategy.ALL
        // caches both the source and the transformed bitmap.
        Glide.with(context)
                .load(bitmaps.get(position))
                .asBitmap()
                .placeholder(R.drawable.scrollimage1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        public Viewholder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.frame_imageId);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener field is public and can also be assigned directly; the null check
            // covers clicks that arrive before any listener exists.
            if(onItemClickListener!=null)
            {
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener=onItemClickListener;
    }
}
