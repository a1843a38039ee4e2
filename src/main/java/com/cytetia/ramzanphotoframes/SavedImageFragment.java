/*
 * Lists the files in the ramadanphotoframes folder on external storage as full paths and shows
 * them in a vertical RecyclerView through SavedImagesAdapter. When the folder is empty or cannot
 * be listed, a toast appears and the no-images text is shown. A banner ad is rebuilt on each
 * resume. The static Instance points to the fragment whose view was created most recently.
 */
package com.cytetia.ramzanphotoframes;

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
import com.cytetia.ramzanphotoframes.adapter.SavedImagesAdapter;
import com.cytetia.ramadanphotoframes.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedImageFragment extends Fragment {

    SavedImagesAdapter adapter;

    String[] fileNames;
    LinearLayoutManager layoutManager;
    public RecyclerView savedimage_recycleview;
    public static  SavedImageFragment Instance;
    TextView text_noimages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_savedimages, container, false);

        savedimage_recycleview = (RecyclerView) v.findViewById(R.id.savedimage_recycleview);
        layoutManager = new LinearLayoutManager(getActivity());
        savedimage_recycleview.setLayoutManager(layoutManager);
        Instance = this;

        text_noimages = (TextView) v.findViewById(R.id.text_noimages);
        setadapter();
        return v;

    }

    /**
     * Lists the folder again on each call, so calling it again picks up files added or removed
     * since then.
     */
    public void setadapter() {

        adapter = new SavedImagesAdapter(getActivity(), savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);
    }

    /**
     * Example: a folder holding a.jpg gives one entry, the storage root path followed by
     * /ramadanphotoframes/a.jpg. File.list gives no set order, so the list is in whatever order
     * the file system returns.
     */
    public ArrayList<String> savedImagePaths() {
        ArrayList<String> result = new ArrayList<>();

        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");

        // list() returns null when the folder is missing or cannot be read. The loop below then
        // throws, the exception is caught and an empty list is returned.
        fileNames = path.list();
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);

        } else {

            Toast.makeText(getActivity(), "no photos saved yet!", Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }

        try {
            for (int i = 0; i < fileNames.length; i++) {

                result.add(path.getPath() + "/" + fileNames[i]);

            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Runs on every resume, so each resume puts a new AdView in the banner container in place of
     * the last. Any failure is ignored.
     */
    private void banner() {

        try {

            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);
            // getView() returns a view only after onCreateView has run, which happens before
            // onResume calls this method.
            FrameLayout Layout = (FrameLayout) getView().findViewById(R.id.banner);
            Layout.removeAllViews();
            Layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } catch (Exception e) {
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        banner();


    }


}
