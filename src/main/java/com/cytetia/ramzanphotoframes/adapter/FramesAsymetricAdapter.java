/*
 * Shows a list of Integer image sources in a RecyclerView, loading each one with Glide as a
 * bitmap, with a placeholder and disk caching, into the row's ImageView. Holders forward clicks on
 * that image to the listener from setOnItemClickListener, together with the current adapter
 * position. A null list is reported as zero items, so no row is bound.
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

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FramesAsymetricAdapter extends RecyclerView.Adapter<FramesAsymetricAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's argument, which may be null; getItemCount guards against that
     * case.
     */
    List<Integer> data= Collections.emptyList();
    Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    public FramesAsymetricAdapter(Context context, List<Integer> data) {
        this.context = context;
        this.data = data;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the parent's context rather than the stored inflater. attachToRoot is
        // false because RecyclerView attaches the row itself. The cast requires the layout's root
        // to be a ViewGroup, or a ClassCastException is thrown.
        ViewGroup mainGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frames, parent, false);
        ViewHolder listHolder = new ViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads asynchronously and clears any earlier request on the same ImageView, so a
        // recycled holder shows only its latest item.
        Glide.with(context)
                .load(data.get(position))
                .asBitmap()
                .placeholder(R.drawable.scrollimage1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }

    /**
     * Returns min up to max, both included; for example max 5, min 2 gives 2..5. nextInt throws
     * if max is less than min.
     */
    protected int getRandomIntInRange(int max, int min){
        // The bound given to nextInt is exclusive, so the + 1 makes max reachable: max 5, min 2
        // gives nextInt(4), which is 0..3, plus 2.
        return new Random().nextInt((max- min) + 1) + min;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never calls onBindViewHolder, so data.get
        // is never reached.
        return (data != null) ? data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);

            imageView=(ImageView)itemView.findViewById(R.id.frame_three);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null)
            {
                // With no listener set, the click is dropped.
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener=onItemClickListener;
    }
}
