/*
 * Stand-in for the ad service's banner view (play-services-ads is not served here). A plain empty
 * view: it loads and shows no ad, so it takes no room (it measures to 0 x 0).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No check that size and unit id were set, unlike the library, which throws.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
