/*
 * Fills a RecyclerView with frame images from a list of Integer resource ids. Glide loads each
 * image into the ImageView of a row1_selectedframe row and shows a placeholder until the bitmap is
 * ready. onCreateViewHolder inflates a row and wires its ImageView to the holder's click handler,
 * onBindViewHolder starts the load for that position, and getItemCount reads the same bitmaps
 * list. Taps reach the listener stored through setOnItemClickListener, along with the adapter
 * position.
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

public class FramesADapter extends RecyclerView.Adapter<FramesADapter.Viewholder> {
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor sets this to the caller's list by reference. If callers change it, they must
     * notify RecyclerView, because getItemCount and onBindViewHolder read it directly.
     */
    public List<Integer> bitmaps = Collections.emptyList();
    /**
     * This field is read on every tap, so replacing it takes effect for rows that already exist.
     */
    public OnItemClickListener onItemClickListener;


    public FramesADapter(Context context,ArrayList<Integer> data){
      this.context = context;
      bitmaps = data;
        inflater = LayoutInflater.from(context);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public Viewholder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.frame_imageId);
            imageView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Taps before setOnItemClickListener are dropped. The position may be NO_POSITION (-1)
            // if the row is being removed.
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }

        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.row1_selectedframe,parent,false);
        Viewholder viewholder = new Viewholder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // The Integer is loaded as a resource id, and scrollimage1 shows until decoding finishes.
        // DiskCacheStrategy.ALL keeps both the source and the resized result, so later binds of
        // the same id can come from the disk cache.
        Glide
                .with(context)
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
       this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
