/*
 * Maps a wheel type to a new renderer: CIRCLE gives SimpleColorWheelRenderer, FLOWER gives
 * FlowerColorWheelRenderer, and any other value throws IllegalArgumentException.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

public class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        // A null wheelType makes this switch throw NullPointerException before any case is
        // checked.
        switch (wheelType) {
            case CIRCLE:
                return new SimpleColorWheelRenderer();
            case FLOWER:
                return new FlowerColorWheelRenderer();
            default:
                throw new IllegalArgumentException("wrong WHEEL_TYPE");
        }
    }
}
