/*
 * Shows the frame images listed in Utils.resources as a single scrolling column. A tap stores the
 * tapped position in Utils.FramePosition, opens OptionsActivity and closes this screen. onCreate
 * builds the list and wires the click handler, and onResume puts a banner ad in the layout's
 * banner container each time the screen returns to view.
 */
package com.cytetia.ramadanphotoframes.grid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramadanphotoframes.adapter.FramesAsymetricAdapter;

import java.util.ArrayList;

public class FramesAsymetricGridActivity extends Activity {
    /**
     * Static handle to the most recently created instance, assigned in onCreate, so other classes
     * can reach this screen.
     */
    public static FramesAsymetricGridActivity Instance;
    RecyclerView recyclerView;
    FramesAsymetricAdapter adapter;
    StaggeredGridLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        Instance = this;
        // A staggered grid with one span and vertical orientation lays the items out as a single
        // column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new FramesAsymetricAdapter(this, frameResources());
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new FramesAsymetricAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Intent i1 = new Intent(FramesAsymetricGridActivity.this, OptionsActivity.class);
                // Stored in shared static state before the start call so OptionsActivity can read
                // which frame was picked; for example, tapping the third item stores 2.
                Utils.FramePosition = position;
                startActivity(i1);

                // Finishing here drops this screen from the back stack, so Back from
                // OptionsActivity does not return to this list.
                finish();
            }
        });


    }

    public ArrayList<Integer> frameResources() {
        ArrayList<Integer> result = new ArrayList<>();


        // Copies the ids in array order, so adapter position N shows Utils.resources[N]; an empty
        // array gives an empty list.
        for (int i = 0; i < Utils.resources.length; i++) {
            result.add(Utils.resources[i]);
        }

        return result;
    }

    //banner ads code
    private void banner(){
        // Any exception while building or loading the banner is caught and ignored, so the screen
        // still works without an ad.
        try {
            //BANNER ADS
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.Banner);

            FrameLayout Layout = (FrameLayout)findViewById(R.id.banner);
            Layout.removeAllViews();
            Layout.addView(adView);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);
            //END BANNER ADS
        }catch (Exception f){

        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so each return to this screen puts a new AdView in the banner
        // container in place of the last.
        banner();
        super.onResume();
    }
}
