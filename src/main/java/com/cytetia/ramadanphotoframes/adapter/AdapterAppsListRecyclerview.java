/*
 * Shows a list of AppsInfo entries in a RecyclerView, one ImageView per row inflated from
 * row_appslist. RecyclerView builds rows with onCreateViewHolder, fills each one in
 * onBindViewHolder from the entry at that position, and sizes the list with getItemCount; all
 * three read the same data list. A tap on a row's image goes from the view holder to whichever
 * OnItemClickListener was last passed to setOnItemClickListener.
 */
package com.cytetia.ramadanphotoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.fragments.AppsInfo;

import java.util.Collections;
import java.util.List;

public class AdapterAppsListRecyclerview
        extends RecyclerView.Adapter<AdapterAppsListRecyclerview.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor replaces this default with the caller's list and keeps that reference
     * without copying it. The list must not be null, because getItemCount calls size() on it.
     */
    public List<AppsInfo> data = Collections.emptyList();
    OnItemClickListener onItemClickListener;


    public AdapterAppsListRecyclerview(Context context,List<AppsInfo> data){
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.row_appslist,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // AppImage goes straight to setImageResource, so it must be a drawable resource id. The
        // image is set right away, without Glide.
        holder.imageview.setImageResource(data.get(position).AppImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is an inner, non-static class, so onClick reads the adapter's listener field at tap
     * time. A listener set after the rows exist still gets the taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageview;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageview = (ImageView)itemView.findViewById(R.id.imageview);
            imageview.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Until setOnItemClickListener is called the listener is null and taps are ignored. The
            // position can be NO_POSITION (-1) while layout is changing.
            if (onItemClickListener!=null){
                // Only the ImageView is registered for clicks, so v and imageview are the same
                // object here.
                onItemClickListener.onItemClick(imageview,v,getAdapterPosition());
            }
        }
    }

    public interface  OnItemClickListener {
        void onItemClick(ImageView imageView, View v, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
