/* Stand-in for the ad service's listener (play-services-ads is not served here); no ad calls it. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
