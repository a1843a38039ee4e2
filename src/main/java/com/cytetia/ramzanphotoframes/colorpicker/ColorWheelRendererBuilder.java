package com.cytetia.ramzanphotoframes.colorpicker;

public class ColorWheelRendererBuilder {

    /**
     * Maps a wheel type to its renderer; each call makes a new instance, and an unlisted type
     * throws IllegalArgumentException.
     */
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        AbsColorWheelRenderer renderer;
        switch (wheelType) {
            case FLOWER:
                renderer = new FlowerColorWheelRenderer();
                break;
            case CIRCLE:
                renderer = new SimpleColorWheelRenderer();
                break;
            default:
                throw new IllegalArgumentException("wrong WHEEL_TYPE");
        }

        return renderer;
    }
}
