/*
 * Checks the pixel rules of AllShaders on tiny bitmaps. single builds a 1 by 1 ARGB_8888 bitmap of
 * one colour and pixel reads it back, so each assertion traces one colour through one effect.
 * Greyscale, sepia, invert, colour filter, brightness and contrast are checked against values
 * worked by hand. After the effects run, the source pixel is checked again to show they leave
 * their input unchanged. Snow and reflection are checked on larger bitmaps.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cytetia.ramadanphotoframes.effects_shader.AllShaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllShadersTest {
    private static Bitmap single(int color) {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, color);
        return bitmap;
    }

    private static int pixel(Bitmap bitmap) {
        return bitmap.getPixel(0, 0);
    }

    @Test
    public void greyAndSepiaStartFromTheLuminance() {
        Bitmap src = single(Color.rgb(100, 150, 200));
        // 0.299 * 100 + 0.587 * 150 + 0.114 * 200 = 140.75
        assertEquals(Color.rgb(141, 141, 141), pixel(new AllShaders(RuntimeEnvironment.getApplication()).GreyScale(src)));
        // The expected red and green sit 100 above the grey value of 141, and blue stays at 141.
        assertEquals(Color.rgb(241, 241, 141), pixel(AllShaders.SepiaToneRed(src, 10, 10.0, 10.0, 0.0)));
        // White starts at 255, so adding 100 clamps the red and green channels back to 255.
        assertEquals(Color.rgb(255, 255, 255), pixel(AllShaders.SepiaToneRed(single(Color.WHITE), 10, 10.0, 10.0, 0.0)));
        // The source still holds its colour after both effects.
        assertEquals(Color.rgb(100, 150, 200), pixel(src));
    }

    @Test
    public void channelRulesStayWithinRangeAndKeepAlpha() {
        Bitmap src = single(Color.rgb(100, 150, 200));
        // Each channel becomes 255 minus itself: 255 - 100 = 155, 255 - 150 = 105, 255 - 200 = 55.
        assertEquals(Color.rgb(155, 105, 55), pixel(AllShaders.Invert(src)));
        // A factor of 200 doubles blue, and 200 * 2 = 400 clamps to 255; factors of 0 zero red and
        // green.
        assertEquals(Color.rgb(0, 0, 255), pixel(AllShaders.ColorFilter(src, 0.0, 0.0, 200.0)));
        // With blue at 60 the doubling stays in range: 60 * 2 = 120.
        assertEquals(Color.rgb(0, 0, 120), pixel(AllShaders.ColorFilter(single(Color.rgb(100, 150, 60)), 0.0, 0.0, 200.0)));
        // Adds 60 to each channel: 160, 210, and 260 clamped to 255.
        assertEquals(Color.rgb(160, 210, 255), pixel(AllShaders.Brightness(src, 60)));
        // Contrast 100 multiplies the distance from 128 by four.
        assertEquals(Color.rgb(16, 216, 255), pixel(AllShaders.Contrast(src, 100.0)));
        assertEquals(Color.rgb(100, 150, 200), pixel(src));
        // Invert must carry the alpha of 0x80 through unchanged.
        assertEquals(0x80, Color.alpha(pixel(AllShaders.Invert(single(Color.argb(0x80, 10, 20, 30))))));
    }

    @Test
    public void snowTurnsSomePixelsWhiteAndLeavesTheRest() {
        // A 100 by 100 bitmap gives 10,000 pixels, all pure blue.
        Bitmap src = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        Bitmap snow = AllShaders.SnowEffect(src);
        int white = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                int p = snow.getPixel(x, y);
                // Every pixel must end up either white or the untouched blue; no other colour may
                // appear.
                assertTrue(p == Color.WHITE || p == Color.BLUE);
                white += p == Color.WHITE ? 1 : 0;
            }
        }
        // The white count must fall between 2% and 10% of the 10,000 pixels.
        assertTrue(white > 200 && white < 1000);
        assertEquals(Color.BLUE, src.getPixel(0, 0));
    }

    @Test
    public void reflectionMirrorsThePictureBeneathIt() {
        // In the 4 by 3 photo, columns 0 and 1 are red and columns 2 and 3 blue; the green marker
        // sits in the top row.
        Bitmap src = AppFlow.photo(4, 3);
        src.setPixel(1, 0, Color.GREEN);
        Bitmap out = AllShaders.Reflection(src);
        assertEquals(4, out.getWidth());
        // The height doubles from 3 to 6: the picture fills rows 0 to 2 and its mirror rows 3 to
        // 5.
        assertEquals(6, out.getHeight());
        assertEquals(Color.GREEN, out.getPixel(1, 0));
        // Row y of the picture lands on row 2 * 3 - 1 - y of the mirror, so the marker's row 0
        // lands on row 5.
        assertEquals(Color.GREEN, out.getPixel(1, 5));
        // Row 4 mirrors row 1, which is still red in column 1.
        assertEquals(Color.RED, out.getPixel(1, 4));
    }
}
