/*
 * Holds a single int image value for an app entry.
 */
package com.cytetia.ramzanphotoframes.fragments;

public class AppsInfo {
    public int AppImage;
}
