package com.cytetia.ramadanphotoframes.colorpicker;

/**
 * Wheel whose circles grow from half the base size at the centre to one and a half at the rim.
 */
public class FlowerColorWheelRenderer extends AbsColorWheelRenderer {
    @Override
    protected float circleSize(float fraction) {
        // For example, the centre ring gets 0.5 cSize and the rim 1.5 cSize.
        return colorWheelRenderOption.cSize * (0.5f + fraction);
    }
}
