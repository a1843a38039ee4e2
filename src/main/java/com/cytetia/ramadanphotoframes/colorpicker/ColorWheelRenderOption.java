/*
 * A plain holder for the sizes, lightness, alpha, density and target Canvas that a wheel renderer
 * draws with.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

import android.graphics.Canvas;

public class ColorWheelRenderOption {
    public float maxRadius;
    public float cSize;
    public float strokeWidth;
    public float lightness;
    public float alpha;
    public int density;
    public Canvas targetCanvas;
}
