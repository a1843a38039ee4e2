/*
 * Lists the files in the ramadanphotoframes folder of external storage and shows them through
 * SavedImagesAdapter. onCreateView sets up the grid, stores the static Instance and calls
 * setadapter, which rebuilds the adapter from savedImagePaths. That method also toggles the
 * no-images text, so text_noimages must be bound before it runs. onResume places a banner ad in
 * the banner container each time the fragment resumes.
 */
package com.cytetia.ramadanphotoframes.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.adapter.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the images saved in the ramadanphotoframes folder of external storage as a one-column grid.
 */
public class SavedImageFragment extends Fragment {
    /**
     * Set in onCreateView so that other code can reach this fragment, for example to call
     * setadapter again.
     */
    public static SavedImageFragment Instance;
    public RecyclerView savedimage_recycleview;
    GridLayoutManager layoutManager;
    SavedImagesAdapter adapter;
    String[] fileNames;
    TextView text_noimages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_savedimages, container, false);
        savedimage_recycleview = (RecyclerView) v.findViewById(R.id.savedimage_recycleview);
        // A span count of 1 gives a single column of saved images.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        savedimage_recycleview.setLayoutManager(layoutManager);
        Instance=this;

        text_noimages=(TextView)v.findViewById(R.id.text_noimages);


        // Must come after text_noimages is found, because savedImagePaths changes its visibility.
        setadapter();
        return v;
    }

    public void setadapter() {
        // Builds a new adapter each time, so calling this again shows the current contents of the
        // folder.
        adapter = new SavedImagesAdapter(getActivity(), savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);
    }

    /*
     saved image paths from external storage
     */
    public ArrayList<String> savedImagePaths() {
        ArrayList<String> result = new ArrayList<String>();
        // A missing folder makes list() return null, and an empty one gives an empty array; both
        // take the else branch below.
        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        fileNames = path.list();
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);
        } else {
            Toast.makeText(getActivity(), "no photos saved yet!", Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);

        }
        // When fileNames is null the loop throws, the catch ignores it, and an empty list is
        // returned.
        try {
            for (int i = 0; i < fileNames.length; i++) {
                // Builds absolute paths such as the folder path plus a slash plus the file name,
                // in the order list() gives them.
                result.add(path.getPath() + "/" + fileNames[i]);
            }
        } catch (Exception e) {

        }
        return result;
    }
     /*
          admob banner
         */

    private void banner() {
        // getView() is non-null here because the view is created before onResume; failures while
        // adding the ad are ignored.
        try {

            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);

            FrameLayout Layout = (FrameLayout) getView().findViewById(R.id.banner);
            // Removing old views first keeps only one banner in the container after repeated
            // resumes.
            Layout.removeAllViews();
            Layout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, so a fresh ad request is made each time.
        banner();
    }
}
