/*
 * Draws each wheel type onto a 200 by 200 bitmap centred at (100, 100) and checks every
 * ColorCircle the renderer reports. A circle's saturation must equal its distance from the centre
 * divided by the radius of 90. Its hue must match the angle of its offset. The bitmap must hold
 * the circle's colour at the circle's centre. A second test tells the circle and flower renderers
 * apart by how far their outermost circles reach.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cytetia.ramadanphotoframes.colorpicker.ColorCircle;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerView;
import com.cytetia.ramadanphotoframes.colorpicker.ColorWheelRenderOption;
import com.cytetia.ramadanphotoframes.colorpicker.ColorWheelRenderer;
import com.cytetia.ramadanphotoframes.colorpicker.ColorWheelRendererBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorWheelTest {
    /** Draws a wheel of radius 90 with circles of radius 4 on a 200 by 200 canvas. */
    private static Bitmap draw(ColorWheelRenderer renderer) {
        // A radius of 90 about the centre leaves 10 pixels of margin on each side.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ColorWheelRenderOption option = new ColorWheelRenderOption();
        option.density = 9;
        option.maxRadius = 90;
        option.cSize = 4;
        option.strokeWidth = 1;
        option.lightness = 1;
        option.alpha = 1;
        option.targetCanvas = new Canvas(bitmap);
        // The options reach the renderer through initWith before draw is called.
        renderer.initWith(option);
        renderer.draw();
        return bitmap;
    }

    @Test
    public void hueFollowsTheAngleAndSaturationTheDistance() {
        // Each WHEEL_TYPE value gets its own renderer from the builder, so every wheel kind is
        // checked.
        for (ColorPickerView.WHEEL_TYPE type : ColorPickerView.WHEEL_TYPE.values()) {
            ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(type);
            Bitmap wheel = draw(renderer);
            float[] hsv = new float[3];
            for (ColorCircle circle : renderer.getColorCircleList()) {
                Color.colorToHSV(circle.getColor(), hsv);
                double distance = Math.hypot(circle.getX() - 100, circle.getY() - 100);
                // For example, a circle 45 pixels from the centre must have a saturation of 45 /
                // 90 = 0.5, give or take 0.01.
                assertEquals(distance / 90, hsv[1], 0.01);
                // The circle at the centre has no meaningful angle, so its hue is skipped.
                if (distance > 1) {
                    // atan2 returns an angle from -180 to 180 degrees; adding 360 and taking the
                    // remainder maps it into the 0 to 360 range of hue. A circle at (100, 10)
                    // gives -90, which becomes 270. Screen y grows downward, so the angle turns
                    // clockwise on screen.
                    double angle = (Math.toDegrees(Math.atan2(circle.getY() - 100, circle.getX() - 100)) + 360) % 360;
                    assertEquals(angle, hsv[0], 1.5);
                }
                // The circle's float centre is rounded to the nearest pixel before it is read.
                assertEquals(circle.getColor(), wheel.getPixel(Math.round(circle.getX()), Math.round(circle.getY())));
            }
            // With lightness and alpha at 1, the centre pixel must be pure white.
            assertEquals(Color.WHITE, wheel.getPixel(100, 100));
        }
    }

    @Test
    public void flowerCirclesGrowTowardsTheRim() {
        // At the rim a plain circle reaches 4 past its centre, a flower circle 6.
        assertEquals(0, Color.alpha(draw(ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE)).getPixel(195, 100)));
        // Pixel (195, 100) lies 95 from the centre: past the 94 a plain rim circle reaches, but
        // within the 96 a flower circle reaches.
        assertTrue(Color.alpha(draw(ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)).getPixel(195, 100)) > 0);
    }
}
