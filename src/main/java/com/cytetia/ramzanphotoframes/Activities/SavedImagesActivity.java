/*
 * Builds a vertical list of saved images. savedImagePaths reads the file names in the
 * ramadanphotoframes folder at the root of external storage, turns them into full paths and shows
 * or hides the no-images text. setadapter then hands those paths to a new SavedImagesAdapter.
 */
package com.cytetia.ramzanphotoframes.Activities;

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
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramzanphotoframes.adapter.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists images saved to the app folder on external storage, with a new banner ad on each resume.
 */
public class SavedImagesActivity extends Activity {
    SavedImagesAdapter adapter;
    public RecyclerView savedimage_recycleview;
    LinearLayoutManager layoutManager;
    TextView text_noimages;
    /**
     * Set to the newest instance in onCreate.
     */
    public static SavedImagesActivity Instance;
    String[] fileNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_savedimages);
        savedimage_recycleview = (RecyclerView) findViewById(R.id.savedimage_recycleview);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        savedimage_recycleview.setLayoutManager(layoutManager);
        Instance = this;
        text_noimages = (TextView) findViewById(R.id.text_noimages);
        setadapter();
    }

    /**
     * Rebuilds the adapter from a fresh folder listing, so calling it again refreshes the list.
     */
    public void setadapter() {
        adapter = new SavedImagesAdapter(getApplicationContext(), savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);
    }

    public ArrayList<String> savedImagePaths() {
        ArrayList<String> result = new ArrayList<String>();
        // list() returns null when the folder is missing or unreadable, and an empty array when it
        // holds no files. Both cases show the toast and the no-images text.
        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        fileNames = path.list();
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);
        } else {
            Toast.makeText(getApplicationContext(), "no photos saved yet!", Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }
        try {
            // Paths keep the order list() returns; for example, a.jpg becomes the folder path plus
            // /a.jpg. When fileNames is null, reading its length throws, the catch ends the loop,
            // and the returned list is empty.
            for (int i = 0; i < fileNames.length; i++) {
                result.add(path.getPath() + "/" + fileNames[i]);
            }
        } catch (Exception e) {
        }
        return result;
    }

    private void banner() {
        try {
            AdView adView = new AdView(getApplicationContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);
            FrameLayout Layout = (FrameLayout) findViewById(R.id.banner);
            // Clearing the container first leaves only the newest AdView in it.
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
        // Called on every resume, so each return puts a new AdView in the banner container.
        banner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
