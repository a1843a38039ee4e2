/*
 * Mutable bundle of drawing parameters, including the target canvas, passed to a color wheel
 * renderer.
 */
package com.cytetia.ramzanphotoframes.colorpicker;

import android.graphics.Canvas;

public class ColorWheelRenderOption {

    public float alpha;
    public float cSize;
    public int density;
    public float lightness;

    public float maxRadius;

    public float strokeWidth;
    public Canvas targetCanvas;
}
