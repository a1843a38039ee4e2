/*
 * A contract for painting a color wheel: set it up with a render option, then draw, then read back
 * the option and its ColorCircle list.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

import java.util.List;

public interface ColorWheelRenderer {

    float    GAP_PERCENTAGE = 0.025f;

    void     initWith(ColorWheelRenderOption colorWheelRenderOption);
    void     draw();
    ColorWheelRenderOption getRenderOption();
    List<ColorCircle> getColorCircleList();
}
