/* Stand-in for the ad service's banner size (play-services-ads is not served here). */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds no size; the library's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
