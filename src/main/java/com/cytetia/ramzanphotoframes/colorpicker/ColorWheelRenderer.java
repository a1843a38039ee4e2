/*
 * Contract for a color wheel renderer that is configured through initWith, then draws, exposing
 * its color circles and current render options.
 */
package com.cytetia.ramzanphotoframes.colorpicker;

import java.util.List;
import com.cytetia.ramadanphotoframes.colorpicker.ColorCircle;

public interface ColorWheelRenderer {
    float GAP_PERCENTAGE = 0.025f;

    void draw();

    List<ColorCircle> getColorCircleList();

    ColorWheelRenderOption getRenderOption();

    void initWith(ColorWheelRenderOption colorWheelRenderOption);
}
