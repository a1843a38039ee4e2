/*
 * Fragment that lists the frame images from Utils.resources in a vertical list. Tapping one loads
 * that item's image into OptionsActivity's selected-frame view with Glide and then hides the
 * frames panel. The click handler depends on OptionsActivity.Instance being set by the time any
 * item is tapped.
 */
package com.cytetia.ramzanphotoframes;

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
import com.cytetia.ramzanphotoframes.adapter.FramesADapter;
import com.cytetia.ramadanphotoframes.Utils;

import java.util.ArrayList;

public class FramesFragment extends Fragment {
    RecyclerView recycleview;
    LinearLayoutManager layoutManager;
    FramesADapter adapter;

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
                // The image comes from the adapter's bitmaps list at the tapped position.
                // scrollimage1 shows until it loads, and all cache variants are kept on disk.
                Glide.with(getActivity())
                        .load(adapter.bitmaps.get(position))
                        .asBitmap()
                        .placeholder(R.drawable.scrollimage1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(OptionsActivity.Instance.Selected_frame);
                // The panel is hidden as soon as the load call returns, while Glide finishes the
                // image load asynchronously.
                OptionsActivity.Instance.frames_fragment.setVisibility(View.GONE);

            }
        });


        return v;
    }

    public ArrayList<Integer> frameResources() {
        ArrayList<Integer> result = new ArrayList<>();

        // Copies the shared resource ids in order; an empty array gives an empty list and so no
        // rows.
        for (int i = 0; i < Utils.resources.length; i++) {
            result.add(Utils.resources[i]);
        }

        return result;

    }
}
