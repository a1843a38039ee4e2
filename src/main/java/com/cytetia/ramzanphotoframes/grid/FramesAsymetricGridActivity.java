/*
 * Shows every frame image from Utils.resources as a one-column list and lets the user pick one.
 * onCreate copies the resource ids into a list, gives it to FramesAsymetricAdapter and registers a
 * click listener. A tap saves the item's position in the shared Utils.FramePosition, opens
 * OptionsActivity and closes this screen. A banner ad is loaded each time the screen resumes.
 */
package com.cytetia.ramzanphotoframes.grid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cytetia.ramzanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramzanphotoframes.adapter.FramesAsymetricAdapter;

import java.util.ArrayList;

public class FramesAsymetricGridActivity extends Activity {




    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    FramesAsymetricAdapter adapter;
    /**
     * Static handle to the most recently created instance; it is set in onCreate and stays until
     * the next instance replaces it.
     */
    public static FramesAsymetricGridActivity Instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        Instance =this;
        // Span count 1 with orientation 1 (StaggeredGridLayoutManager.VERTICAL) gives a single
        // vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,1));
        adapter = new FramesAsymetricAdapter(this, frameResources());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FramesAsymetricAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent i1 = new Intent(FramesAsymetricGridActivity.this, OptionsActivity.class);
                // The adapter position equals the index in Utils.resources, because frameResources
                // copies the array in order.
                Utils.FramePosition=position;
                startActivity(i1);
                // finish removes this grid from the back stack once OptionsActivity starts.
                finish();
            }
        });


    }

    /**
     * Boxes each id in array order, so a three-entry array gives indices 0 to 2, and an empty
     * array gives an empty list.
     */
    public ArrayList<Integer> frameResources() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < Utils.resources.length; i++) {
            result.add(Utils.resources[i] );
        }


        return result;
    }


    private void banner() {
        try {
            AdView adView = new AdView(this);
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
    @Override
    protected void onResume() {
        // banner() runs on every resume and puts a new AdView in R.id.banner in place of the
        // last; any exception is swallowed and the screen shows without an ad.
        banner();
        super.onResume();
    }




}
