package com.cytetia.ramadanphotoframes.colorpicker;

import android.graphics.Color;

/**
 * One circle of the colour wheel: its centre and its colour.
 */
public class ColorCircle {
    private float x, y;
    private int color;

    public ColorCircle(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        // The colour is computed now and the array is not kept, so the caller may reuse hsv for
        // the next circle.
        this.color = Color.HSVToColor(hsv);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getColor() {
        return color;
    }

    /** Squared distance from the centre to (x, y). */
    public double sqDist(float x, float y) {
        // The square root is skipped because comparing squared distances picks the same nearest
        // circle.
        double dx = this.x - x, dy = this.y - y;
        return dx * dx + dy * dy;
    }
}
