/*
 * Shows the same saved-images list as SavedImageFragment as a full screen, using the same layout.
 * It reads the ramadanphotoframes folder on external storage into full paths, gives them to
 * SavedImagesAdapter in a vertical list, and shows a toast and the no-images text when none are
 * found. A new banner ad is added on every resume. Instance holds the activity that was created
 * most recently.
 */
package com.cytetia.ramzanphotoframes;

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
import com.cytetia.ramzanphotoframes.adapter.SavedImagesAdapter;
import com.cytetia.ramadanphotoframes.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedImagesActivity extends Activity {

    SavedImagesAdapter adapter;

    String[] fileNames;
    LinearLayoutManager layoutManager;
    public RecyclerView savedimage_recycleview;
    public static  SavedImagesActivity Instance;
    TextView text_noimages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_savedimages);


        savedimage_recycleview = (RecyclerView)findViewById(R.id.savedimage_recycleview);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        savedimage_recycleview.setLayoutManager(layoutManager);
        Instance = this;

        text_noimages= (TextView) findViewById(R.id.text_noimages);
        setadapter();

    }



    public void setadapter() {

        // Builds a new adapter from a fresh listing every time, so calling this again updates the
        // list after files change.
        adapter = new SavedImagesAdapter(getApplicationContext(), savedImagePaths());
        savedimage_recycleview.setAdapter(adapter);
    }
    public ArrayList<String> savedImagePaths(){
        ArrayList<String> result=new ArrayList<>();

        File path=new File(Environment.getExternalStorageDirectory()+"/ramadanphotoframes");

        // A null result from list(), for a missing or unreadable folder, shows the empty message,
        // and the loop below then throws inside the catch, so the result is an empty list.
        fileNames=path.list();
        if(fileNames!=null && fileNames.length>0){
            text_noimages.setVisibility(View.GONE);

        }
        else
        {

            Toast.makeText(getApplicationContext(), "no photos saved yet!", Toast.LENGTH_LONG).show();
            text_noimages.setVisibility(View.VISIBLE);
        }

        try{
            for(int i=0;i<fileNames.length;i++){

                // Each entry is the folder path joined with the file name, so the adapter receives
                // absolute paths rather than bare names.
                result.add(path.getPath()+"/"+fileNames[i]);

            }
        }catch(Exception e){}
        return result;
    }

    /**
     * Puts a new AdView in place of the last on each resume. Errors are ignored.
     */
    private void banner ()

    {

        try {

            AdView adView = new AdView(getApplicationContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);
            FrameLayout Layout;
            Layout = (FrameLayout) findViewById(R.id.banner);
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

        banner();

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }



}
