/*
 * Shows frame images, given as Integer resource ids, in a RecyclerView built from row_frames rows.
 * Glide loads each id into the row's frame_three ImageView, with a placeholder drawable. A tap on
 * that image sends the view and its adapter position to the OnItemClickListener set through
 * setOnItemClickListener. Unlike the other adapters, this one treats a null list as empty.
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

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FramesAsymetricAdapter extends RecyclerView.Adapter<FramesAsymetricAdapter.ViewHolder> {

    Context context;

    List<Integer> data = Collections.emptyList();
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public FramesAsymetricAdapter(Context context, List<Integer> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FramesAsymetricAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context, not the stored inflater. The cast
        // requires row_frames to have a ViewGroup as its root, or it throws ClassCastException.
        ViewGroup mainGroup = (ViewGroup)LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frames,parent,false);
        FramesAsymetricAdapter.ViewHolder listHolder = new FramesAsymetricAdapter.ViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(FramesAsymetricAdapter.ViewHolder holder, int position) {

        Glide
                .with(context)
                .load(data.get(position))
                .asBitmap()
                .placeholder(R.drawable.scrollimage1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);


    }

    /**
     * Returns a value between min and max, both included; note that max comes first. For example,
     * max=5 and min=2 give nextInt(4), which is 0 to 3, plus 2, so 2 to 5. If max is less than
     * min, the bound is zero or negative and nextInt throws IllegalArgumentException.
     */
    protected int getRandomIntInRange(int max,int min){
        return new Random().nextInt(max-min+1) +min;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs and never calls data.get.
        return (data != null) ? data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.frame_three);
            imageView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The listener comes from setOnItemClickListener, and taps are ignored while it is
            // null. pos can be NO_POSITION (-1).
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
