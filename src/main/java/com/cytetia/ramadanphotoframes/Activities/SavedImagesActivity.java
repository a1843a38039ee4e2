/*
 * Lists the images stored in the ramadanphotoframes folder on external storage. savedImagePaths
 * turns the folder's entries into full paths and toggles a "no images" message, and setadapter
 * passes those paths to a SavedImagesAdapter in a vertical RecyclerView. The static Instance lets
 * other classes reach the screen, for example to call setadapter again. A fresh banner ad is
 * placed on every resume.
 */
package com.cytetia.ramadanphotoframes.Activities;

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
import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.adapter.SavedImagesAdapter;

import java.io.File;
import java.util.ArrayList;

public class SavedImagesActivity extends Activity {
    String[] fileNames;
    LinearLayoutManager layoutManager;
    SavedImagesAdapter adapter;
    public static SavedImagesActivity Instance;

    public RecyclerView savedimage_recycleview;
    TextView text_noimages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_savedimages);

        savedimage_recycleview = (RecyclerView) findViewById(R.id.savedimage_recycleview);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        savedimage_recycleview.setLayoutManager(layoutManager);
        Instance = this;
        // text_noimages must be found before setadapter runs, because savedImagePaths changes its
        // visibility.
        text_noimages = (TextView) findViewById(R.id.text_noimages);

        setadapter();

    }

    /**
     * Re-reads the folder and replaces the adapter each time it is called, so calling it again
     * refreshes the list.
     */
    public void setadapter() {
        adapter = new SavedImagesAdapter(getApplicationContext(), savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);

    }

    public ArrayList<String> savedImagePaths() {

        ArrayList<String> result= new ArrayList<>();

        // Every entry in the folder is listed, subfolders included, with no filter on file type.
        File path = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        fileNames = path.list();
        // A missing folder (null) and an empty folder both show the message and the toast.
        if (fileNames != null && fileNames.length > 0) {
            text_noimages.setVisibility(View.GONE);
        } else {
            Toast.makeText(getApplicationContext(), "no photos saved yet!", Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }

        // path.list() gives null when the folder is missing or cannot be listed; the catch turns
        // that into an empty list.
        try{
            for (int i = 0; i < fileNames.length; i++) {
                // Example: an entry "a.jpg" becomes the external storage root followed by
                // "/ramadanphotoframes/a.jpg". The order is whatever File.list returns, which is
                // not sorted.
                result.add(path.getPath() + "/" + fileNames[i]);
            }
        }catch(Exception ex){

        }

        return result;

    }


    /**
     * Puts a new banner AdView in the banner frame on every onResume, in place of the last one.
     */
    private void banner() {
        try {
            AdView adView = new AdView(getApplicationContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);

            FrameLayout Layout = (FrameLayout) findViewById(R.id.banner);
            // Clearing the frame first leaves exactly one banner in it after each resume.
            Layout.removeAllViews();
            Layout.addView(adView);


            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is rebuilt on every return to this screen, not only when the activity is
        // first created.
        banner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
