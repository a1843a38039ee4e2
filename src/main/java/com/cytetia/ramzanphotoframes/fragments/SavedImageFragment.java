package com.cytetia.ramzanphotoframes.fragments;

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
import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramzanphotoframes.adapter.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists images found in the ramadanphotoframes folder on external storage in a one-column grid.
 */
public class SavedImageFragment extends Fragment {
    public RecyclerView savedimage_recycleview;
    GridLayoutManager layoutManager;
    SavedImagesAdapter adapter;
    String[] fileNames;
    public static SavedImageFragment Instance;
    TextView text_noimages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_savedimages, container, false);
        savedimage_recycleview = (RecyclerView) v.findViewById(R.id.savedimage_recycleview);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        savedimage_recycleview.setLayoutManager(layoutManager);
        // Exposes this fragment statically so other code can call setadapter to refresh the list.
        Instance = SavedImageFragment.this;
        text_noimages = (TextView) v.findViewById(R.id.text_noimages);
        setadapter();
        return v;
    }

   /**
    * Builds a new adapter from a fresh directory listing each time, so calling this again rescans
    * the folder.
    */
   public void setadapter(){
        adapter = new SavedImagesAdapter(getActivity(), savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);

    }

    public ArrayList<String> savedImagePaths() {
        ArrayList<String> result = new ArrayList<>();
        // The folder name is fixed; images saved anywhere else are not listed.
        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        // path.list() returns null, for example when the path is not a directory; the loop below
        // then throws and is swallowed, leaving the list empty.
        fileNames = path.list();
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);

        } else {
            Toast.makeText(getActivity(),"no photos saved yet!",Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }
        // fileNames stays null when the folder is missing; the loop then fails silently
        try {
            for (int i = 0; i < fileNames.length; i++) {
                // Full paths are built as folder path plus slash plus the file name, so the
                // adapter gets absolute paths.
                result.add(path.getPath() + "/" + fileNames[i]);
            }


        } catch (Exception e) {

        }

        return result;

    }


    /**
     * Any failure, such as getView returning null or no banner container, is swallowed and no ad
     * is shown.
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
        super.onResume();
        // Called on every resume, so a new AdView replaces the last in the container each time.
        banner();
    }
}
