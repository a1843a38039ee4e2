/*
 * Lists image sources held as Strings in a RecyclerView. Each String is given to Glide, which
 * loads it as a bitmap into the row's savedimage view, showing a placeholder until it is ready and
 * caching on disk. Each holder registers for clicks on that image and reports the clicked view and
 * its current adapter position to the listener from setOnItemClickListener.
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

public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.Viewholder>{
    /**
     * Holds the caller's ArrayList by reference, so entries added or removed there change the rows
     * shown.
     */
    public List<String> arr= Collections.emptyList();
    public Context context;
    public LayoutInflater inflater;
    public SavedImagesAdapter.OnItemClickListener onItemClickListener;

    public SavedImagesAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.arr=data;
        this.inflater=LayoutInflater.from(context);
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.row_savedimages,parent,false);
        Viewholder holder=new Viewholder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // The String is the load source, so an entry that cannot be read leaves the placeholder in
        // place or shows whatever Glide's failure handling shows. Requests go to the recycled
        // view, so a newer bind replaces an older pending load.
        Glide.with(context)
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

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView savedimage;
        public Viewholder(View itemView) {
            super(itemView);
            savedimage=(ImageView)itemView.findViewById(R.id.savedimage);
            savedimage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null)
            {
                // getAdapterPosition reflects the data at click time. It can return NO_POSITION
                // during pending layout updates, so listeners should check it before indexing arr.
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(SavedImagesAdapter.OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener=onItemClickListener;
    }
}
