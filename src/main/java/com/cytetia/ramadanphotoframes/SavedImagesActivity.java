/*
 * Runs as a standalone activity that lists the images saved in the ramadanphotoframes folder on
 * external storage, reusing the saved-images fragment layout. onCreate sets up a vertical
 * RecyclerView, publishes the static Instance and calls setadapter. setadapter fills a
 * SavedImagesAdapter from savedImagePaths, which also shows or hides the "no images" text.
 * onResume puts a banner ad in place each time.
 */
package com.cytetia.ramadanphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cytetia.ramadanphotoframes.adapter.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

public class SavedImagesActivity extends Activity {
    public RecyclerView savedimage_recycleview;
    LinearLayoutManager layoutManager;
    public static SavedImagesActivity Instance;
    SavedImagesAdapter adapter;
    String[] fileNames;
    TextView text_noimages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_savedimages);
        savedimage_recycleview = (RecyclerView) findViewById(R.id.savedimage_recycleview);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        savedimage_recycleview.setLayoutManager(layoutManager);
        // Published as a static so other code can reach this screen and call setadapter.
        Instance = SavedImagesActivity.this;
        text_noimages = (TextView) findViewById(R.id.text_noimages);
        setadapter();

    }


    /**
     * Rebuilds the adapter from a fresh folder listing, so calling it again refreshes the list
     * after files are added or removed.
     */
    public void setadapter() {
        adapter = new SavedImagesAdapter(getApplicationContext(),savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);
    }


    /**
     * Returns full paths built as folder path plus "/" plus file name, such as
     * ".../ramadanphotoframes/b.png", in the unsorted order File.list gives.
     */
    public ArrayList<String> savedImagePaths() {
        ArrayList<String> result = new ArrayList<>();
        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        // When this is null, the loop below throws and the catch leaves the list empty.
        fileNames = path.list();
        // An empty or absent folder gives a long toast and shows the empty-state text instead of a
        // blank list.
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);
        } else {
            Toast.makeText(getApplicationContext(), "no photos saved yet!",Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }
        try {
            for (int i = 0; i < fileNames.length; i++) {
                result.add(path.getPath() + "/" + fileNames[i]);
            }
        }catch (Exception e){

        }
        return result;
    }

    /**
     * Clears the banner container before adding the new AdView, so only the latest ad stays in it;
     * any exception is caught and the container keeps whatever it had.
     */
    private void banner() {
        try {
            AdView adView = new AdView(getApplicationContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);
            FrameLayout Layout = (FrameLayout) findViewById(R.id.banner);
            Layout.removeAllViews();
            Layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }

    }

    /**
     * Each resume puts a new AdView in the banner container in place of the last.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
