/*
 * Lists saved images in a RecyclerView from a list of Strings, which Glide loads as paths or URIs
 * into each row_savedimages row. RecyclerView calls onCreateViewHolder to inflate a row and attach
 * the tap handler, calls onBindViewHolder to load the string at that position, and uses
 * getItemCount for the row count; all three share arr. A tap passes the view and adapter position
 * to the listener set through setOnItemClickListener.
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

public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.Viewholder> {
    /**
     * The constructor assigns the caller's list by reference. Changes to it must be followed by a
     * RecyclerView notify call, and the list must not be null, because getItemCount calls size()
     * on it.
     */
    public List<String> arr = Collections.emptyList();
    public OnItemClickListener onItemClickListener;
    public Context context;
    public LayoutInflater inflater;


    public SavedImagesAdapter(Context context,ArrayList<String> data){
        this.context = context;
        this.arr = data;
        inflater = LayoutInflater.from(context);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView savedimage;

        public Viewholder(View itemView) {
            super(itemView);
            // The id savedimage must exist in row_savedimages, or the next line throws
            // NullPointerException when it adds the click listener.
            savedimage = itemView.findViewById(R.id.savedimage);
            savedimage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // No listener until setOnItemClickListener is called. The position may be NO_POSITION
            // (-1) during removal.
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }

        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.row_savedimages,parent,false);
        Viewholder viewholder = new Viewholder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // Each string is passed to Glide as the image source, with scrollimage1 showing until it
        // loads. DiskCacheStrategy.ALL keeps both the original and the resized copy for later
        // binds.
        Glide
                .with(context)
                .load(arr.get(position))
                .asBitmap()
                .placeholder(R.drawable.scrollimage1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.savedimage);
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
