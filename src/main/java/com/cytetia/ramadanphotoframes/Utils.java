package com.cytetia.ramadanphotoframes;

import android.graphics.Bitmap;

/**
 * State the screens hand to each other: the picked photo, the chosen frame and the saved picture.
 */
public class Utils {
    /** The photo picked on the start screen, shown under the frame. */
    public static Bitmap CropedBitmap;
    /** The unflipped photo, kept while the flip tool shows a mirrored copy. */
    public static Bitmap PreviousBitmap;
    /** The captured editing area, shown and saved by ShareActivity. */
    public static Bitmap ShareImage;
    /** The photo with the last effect applied. */
    public static Bitmap FinalBitmap;
    /** Index into resources of the frame chosen in the grid. */
    public static int FramePosition;
    /** The frame drawables, in the order the grid and the frames panel list them. */
    public static int[] resources = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4, R.drawable.frame5, R.drawable.frame6};
}
