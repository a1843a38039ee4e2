/*
 * Lists the built-in frames in a vertical RecyclerView and applies the tapped one to the options
 * screen. frameResources copies the ids from Utils.resources into a list that feeds FramesADapter.
 * A click loads the adapter's entry at that position into OptionsActivity's selected frame view
 * through Glide and then hides the frames panel. Both actions rely on OptionsActivity.Instance
 * being set.
 */
package com.cytetia.ramadanphotoframes.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramadanphotoframes.adapter.FramesADapter;

import java.util.ArrayList;

public class FramesFragment extends Fragment {

    RecyclerView recycleview;
    LinearLayoutManager layoutManager;
    FramesADapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_frame,container,false);
        recycleview = (RecyclerView)v.findViewById(R.id.recycleview_fram);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);

        // The adapter receives the list from frameResources, so its positions follow the order of
        // Utils.resources.
        adapter = new FramesADapter(getActivity(),frameResources());
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new FramesADapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Glide decodes the entry as a bitmap, shows scrollimage1 until it is ready, and
                // caches it on disk in every form.
                Glide.with(getActivity())
                        .load(adapter.bitmaps.get(position))
                        .asBitmap()
                        .placeholder(R.drawable.scrollimage1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(OptionsActivity.Instance.Selected_frame);


                // Hiding the panel right after the load is queued returns the user to the image
                // with the new frame applied.
                OptionsActivity.Instance.frames_fragment.setVisibility(View.GONE);
            }
        });

        return v;
    }

    /**
     * default frames
     */
    public ArrayList<Integer> frameResources(){
        // Copies each id in array order; an empty Utils.resources gives an empty list and an empty
        // frame list.
        ArrayList<Integer> result = new ArrayList<Integer>();
            for (int i=0;i< Utils.resources.length;i++) {
                result.add(Utils.resources[i]);
            }
        return result;
    }
}
