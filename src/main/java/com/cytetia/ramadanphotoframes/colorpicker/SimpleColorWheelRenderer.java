package com.cytetia.ramadanphotoframes.colorpicker;

/**
 * Wheel of circles that are all the same size.
 */
public class SimpleColorWheelRenderer extends AbsColorWheelRenderer {
    @Override
    protected float circleSize(float fraction) {
        // Every ring gets the same radius, cSize.
        return colorWheelRenderOption.cSize;
    }
}
