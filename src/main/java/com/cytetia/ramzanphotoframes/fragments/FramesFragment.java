/*
 * Shows the frame images from Utils.resources in a vertical list and, when one is tapped, loads it
 * into the options screen's selected-frame view and hides the frame panel. onCreateView builds the
 * list with frameResources, hands it to FramesADapter and registers a click listener. That
 * listener reads the adapter's bitmaps by the tapped position.
 */
package com.cytetia.ramzanphotoframes.fragments;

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
import com.cytetia.ramzanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramzanphotoframes.adapter.FramesADapter;

import java.util.ArrayList;

public class FramesFragment extends Fragment {
    RecyclerView recycleview;
    FramesADapter adapter;
    LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_frame, container, false);
        recycleview = (RecyclerView) v.findViewById(R.id.recycleview_fram);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        adapter = new FramesADapter(getActivity(), frameResources());
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new FramesADapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Glide shows the placeholder until the chosen frame loads and caches it on disk.
                // OptionsActivity.Instance must already be set when an item is tapped.
                Glide.with(getActivity())
                        .load(adapter.bitmaps.get(position))
                        .asBitmap()
                        .placeholder(R.drawable.scrollimage1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                        .into(OptionsActivity.Instance.Selected_frame);
                OptionsActivity.Instance.frames_fragment.setVisibility(View.GONE);

            }
        });
        return v;
    }


    /**
     * Copies each entry of Utils.resources into a new list in array order, so an empty array gives
     * an empty list and an empty frame list.
     */
    public ArrayList<Integer> frameResources() {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0; i < Utils.resources.length; i++) {
            result.add(Utils.resources[i]);
        }

        return result;

    }
}
