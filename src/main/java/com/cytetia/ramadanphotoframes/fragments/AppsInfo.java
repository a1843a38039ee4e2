/*
 * Holds a single int, AppImage, with no other members.
 */
package com.cytetia.ramadanphotoframes.fragments;

public class AppsInfo {

    public int AppImage;
}
