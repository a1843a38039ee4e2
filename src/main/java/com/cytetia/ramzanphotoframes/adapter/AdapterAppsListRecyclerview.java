/*
 * Shows one image row per AppsInfo entry in a RecyclerView, drawing each entry's AppImage resource
 * into the row's ImageView. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. Each holder makes itself the click handler for its image. A click is passed to
 * the listener set through setOnItemClickListener, with the image, the clicked view and the
 * holder's current adapter position.
 */
package com.cytetia.ramzanphotoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramzanphotoframes.fragments.AppsInfo;

import java.util.Collections;
import java.util.List;

public class AdapterAppsListRecyclerview extends RecyclerView.Adapter<AdapterAppsListRecyclerview.MyViewHolder> {
    /**
     * Starts as the shared empty list and is replaced by the constructor's list. The constructor
     * stores the caller's reference, so item count and binding read whatever that list holds at
     * the time.
     */
    public List<AppsInfo> data= Collections.emptyList();
    Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(ImageView view, View row,int position);
    }

    public AdapterAppsListRecyclerview(Context context, List<AppsInfo> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v=inflater.inflate(R.layout.row_appslist,viewGroup,false);
        MyViewHolder holder=new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // AppImage is passed to setImageResource, so it must be a drawable resource id.
        myViewHolder.imageview.setImageResource(data.get(i).AppImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageview;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageview=(ImageView)itemView.findViewById(R.id.imageview);
            imageview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null)
            {
                // The position is read at click time rather than at bind time, so it matches the
                // current data. It can be RecyclerView.NO_POSITION while a layout change is
                // pending.
                onItemClickListener.onItemClick(imageview,v,getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.onItemClickListener=listener;
    }
}
