/*
 * Shows the frame drawables from Utils.resources in a vertical list and, when one is tapped, loads
 * that frame into OptionsActivity's selected-frame image view and hides the frames panel.
 * onCreateView builds the list through frameResources, attaches the layout manager and adapter,
 * then registers the click listener. The listener reaches the activity through the static
 * OptionsActivity.Instance field, so that field must be set before any tap.
 */
package com.cytetia.ramadanphotoframes;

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
import com.cytetia.ramadanphotoframes.adapter.FramesADapter;

import java.util.ArrayList;

public class FramesFragment extends Fragment {
    RecyclerView recycleview;
    FramesADapter adapter;
    LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.fragment_frame,container,false);
        recycleview=(RecyclerView)v.findViewById(R.id.recycleview_fram);
        layoutManager=new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        adapter=new FramesADapter(getActivity(),frameResources());
        recycleview.setAdapter(adapter);
        // The tapped position indexes adapter.bitmaps, which is expected to line up with the list
        // passed to the adapter below.
        adapter.setOnItemClickListener(new FramesADapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Loads asynchronously as a bitmap, showing scrollimage1 until ready, with
                // DiskCacheStrategy.ALL caching both the source and the resized result.
                Glide.with(FramesFragment.this.getActivity())
                        .load(adapter.bitmaps.get(pos))
                        .asBitmap()
                        .placeholder(R.drawable.scrollimage1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(OptionsActivity.Instance.Selected_frame);
                // Hidden right after the load is queued, not after it finishes, so the panel
                // closes before the frame image appears.
                OptionsActivity.Instance.frames_fragment.setVisibility(View.GONE);
            }
        });
        return v;
    }

    // Collects the frame drawable ids from Utils.resources
    public ArrayList<Integer> frameResources(){
        ArrayList<Integer> result=new ArrayList<>();

        // Copies ids in array order, so list position p holds Utils.resources[p].
        for (int i = 0; i < Utils.resources.length; i++) {
            result.add(Utils.resources[i]);

        }

        return result;
    }
}
