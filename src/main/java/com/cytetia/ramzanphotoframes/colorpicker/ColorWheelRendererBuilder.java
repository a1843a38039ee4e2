/*
 * Maps a wheel type to a newly created renderer: FLOWER gives a FlowerColorWheelRenderer and
 * CIRCLE a SimpleColorWheelRenderer. A fresh instance is built on each call, so callers never
 * share renderer state.
 */
package com.cytetia.ramzanphotoframes.colorpicker;

import com.cytetia.ramadanphotoframes.colorpicker.AbsColorWheelRenderer;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerView;
import com.cytetia.ramadanphotoframes.colorpicker.ColorWheelRenderer;
import com.cytetia.ramadanphotoframes.colorpicker.FlowerColorWheelRenderer;
import com.cytetia.ramadanphotoframes.colorpicker.SimpleColorWheelRenderer;

public class ColorWheelRendererBuilder {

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
                // Any other wheel type throws here; a null wheelType throws NullPointerException
                // at the switch instead.
                throw new IllegalArgumentException("wrong WHEEL_TYPE");
        }

        return renderer;
    }
}
