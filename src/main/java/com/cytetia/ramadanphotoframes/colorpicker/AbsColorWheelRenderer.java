package com.cytetia.ramadanphotoframes.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel renderers: rings of circles around the canvas centre, hue following the angle
 * and saturation the distance from the centre. A subclass gives each ring its circle size.
 */
public abstract class AbsColorWheelRenderer implements ColorWheelRenderer {
    protected ColorWheelRenderOption colorWheelRenderOption;
    protected List<ColorCircle> colorCircleList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Radius of the circles on the ring at the given fraction (0 centre, 1 rim) of the wheel. */
    protected abstract float circleSize(float fraction);

    @Override
    public void initWith(ColorWheelRenderOption colorWheelRenderOption) {
        this.colorWheelRenderOption = colorWheelRenderOption;
    }

    @Override
    public ColorWheelRenderOption getRenderOption() {
        return colorWheelRenderOption;
    }

    @Override
    public List<ColorCircle> getColorCircleList() {
        return colorCircleList;
    }

    @Override
    public void draw() {
        // initWith must have been called with a target canvas before draw.
        ColorWheelRenderOption option = colorWheelRenderOption;
        Canvas canvas = option.targetCanvas;
        float centreX = canvas.getWidth() / 2f, centreY = canvas.getHeight() / 2f;
        float[] hsv = {0, 0, option.lightness};
        // The list is rebuilt on every draw so that it matches exactly the circles drawn, which
        // touch lookup searches.
        colorCircleList.clear();
        for (int ring = 0; ring < option.density; ring++) {
            // The fraction runs from 0 at the centre to 1 at the rim. With density 10, ring 3 gets
            // 3/9, about 0.33. With density 1 there is only the centre ring.
            float fraction = option.density > 1 ? (float) ring / (option.density - 1) : 0;
            float radius = option.maxRadius * fraction;
            float size = circleSize(fraction);
            // As many circles as fit round the ring with GAP_PERCENTAGE of it left between them.
            int count = radius == 0 ? 1 : Math.max(1,
                    (int) (2 * Math.PI * radius * (1 - GAP_PERCENTAGE) / (2 * size + option.strokeWidth)));
            for (int i = 0; i < count; i++) {
                // Odd rings are shifted by half a step so their circles sit between those of the
                // neighbouring rings.
                double angle = 2 * Math.PI * i / count + (ring % 2) * Math.PI / count;
                float x = centreX + (float) (radius * Math.cos(angle));
                float y = centreY + (float) (radius * Math.sin(angle));
                // The hue follows the angle. The modulo keeps it below 360.
                hsv[0] = (float) Math.toDegrees(angle) % 360;
                // The saturation follows the ring, so at lightness 1 the centre is white and the
                // rim fully saturated.
                hsv[1] = fraction;
                ColorCircle circle = new ColorCircle(x, y, hsv);
                paint.setColor(circle.getColor());
                // Alpha is set after setColor because setColor replaces the paint's alpha with the
                // colour's.
                paint.setAlpha(Math.round(option.alpha * 255));
                canvas.drawCircle(x, y, size, paint);
                colorCircleList.add(circle);
            }
        }
    }
}
