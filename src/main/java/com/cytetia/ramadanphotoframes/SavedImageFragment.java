/*
 * Shows the images saved in the ramadanphotoframes folder on external storage as a vertical list
 * inside a fragment. It also places a banner ad each time the fragment resumes. onCreateView
 * inflates the layout and publishes the static Instance, then calls setadapter. setadapter builds
 * a SavedImagesAdapter from savedImagePaths, which also switches the "no images" text on or off.
 */
package com.cytetia.ramadanphotoframes;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cytetia.ramadanphotoframes.adapter.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

public class SavedImageFragment extends Fragment {
    public RecyclerView savedimage_recycleview;
    LinearLayoutManager layoutManager;
    public static SavedImageFragment Instance;
    SavedImagesAdapter adapter;
    String[] fileNames;
    TextView text_noimages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_savedimages, container, false);
        savedimage_recycleview = (RecyclerView) v.findViewById(R.id.savedimage_recycleview);
        layoutManager = new LinearLayoutManager(getActivity());
        savedimage_recycleview.setLayoutManager(layoutManager);
        // Published as a static so other code can reach this fragment and call setadapter.
        Instance = SavedImageFragment.this;
        text_noimages = (TextView) v.findViewById(R.id.text_noimages);
        setadapter();
        return v;
    }


    /**
     * Re-reads the folder on each call, so it can be called again to refresh the list after files
     * change.
     */
    public void setadapter() {
        adapter = new SavedImagesAdapter(getActivity(),savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);
    }


    /**
     * Each entry is the folder path plus "/" plus a file name, for example
     * ".../ramadanphotoframes/a.jpg", in the order File.list returns, which is unsorted.
     */
    public ArrayList<String> savedImagePaths() {
        ArrayList<String> result = new ArrayList<>();
        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        fileNames = path.list();
        // A missing, unreadable or empty folder gives a toast and shows the empty-state text.
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);
        } else {
            Toast.makeText(getActivity(), "no photos saved yet!",Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }
        // If path.list() returned null, reading its length throws, and the catch returns an empty
        // list.
        try {
            for (int i = 0; i < fileNames.length; i++) {
                result.add(path.getPath() + "/" + fileNames[i]);
            }
        }catch (Exception e){

        }
        return result;
    }

    /**
     * Uses getView(), so it only works after onCreateView has run; onResume meets that. Any
     * failure is caught and no banner appears.
     */
    private void banner() {
        try {
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);
            FrameLayout Layout = (FrameLayout) getView().findViewById(R.id.banner);
            Layout.removeAllViews();
            Layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        // A new AdView replaces the last one on every resume, so the container holds one banner.
        super.onResume();
        banner();
    }
}
