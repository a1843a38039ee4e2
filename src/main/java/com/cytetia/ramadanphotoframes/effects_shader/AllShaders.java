package com.cytetia.ramadanphotoframes.effects_shader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The eight picture effects. Each returns a new bitmap computed from the source's pixels and
 * leaves the source as it is; channel values are kept within 0 to 255.
 */
public class AllShaders {
    Context context;

    public AllShaders(Context context) {
        this.context = context;
    }

    /** Applies the rule to every pixel of a copy of src. */
    private interface PixelRule {
        int apply(int pixel);
    }

    private static Bitmap map(Bitmap src, PixelRule rule) {
        int width = src.getWidth(), height = src.getHeight();
        // One int per pixel, so memory grows with width times height.
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = rule.apply(pixels[i]);
        }
        // The output is always ARGB_8888, whatever the source's config.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(double value) {
        // The value is rounded, then held within 0 to 255, so 300 becomes 255 and -5 becomes 0.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static int luminance(int pixel) {
        // For example, pure red (255, 0, 0) gives a luminance of 76.
        return clamp(0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel));
    }

    /** Grey: each channel becomes the pixel's luminance, 0.299 red + 0.587 green + 0.114 blue. */
    public Bitmap GreyScale(Bitmap src) {
        return map(src, new PixelRule() {
            public int apply(int p) {
                int grey = luminance(p);
                return Color.argb(Color.alpha(p), grey, grey, grey);
            }
        });
    }

    /** Invert: each channel c becomes 255 - c. */
    public static Bitmap Invert(Bitmap src) {
        return map(src, new PixelRule() {
            public int apply(int p) {
                // Alpha is kept.
                return Color.argb(Color.alpha(p), 255 - Color.red(p), 255 - Color.green(p), 255 - Color.blue(p));
            }
        });
    }

    /** Colour filter: each channel is scaled by its percentage, so (0, 0, 200) keeps only blue, doubled. */
    public static Bitmap ColorFilter(Bitmap src, final double red, final double green, final double blue) {
        return map(src, new PixelRule() {
            public int apply(int p) {
                // For example, a red of 150 at 150 percent gives 225, and at 200 percent it is
                // held at 255.
                return Color.argb(Color.alpha(p), clamp(Color.red(p) * red / 100),
                        clamp(Color.green(p) * green / 100), clamp(Color.blue(p) * blue / 100));
            }
        });
    }

    /** Sepia: each channel becomes the luminance plus depth times its factor, so (10, 10, 10, 0) adds 100 to red and green. */
    public static Bitmap SepiaToneRed(Bitmap src, final int depth, final double red, final double green, final double blue) {
        return map(src, new PixelRule() {
            public int apply(int p) {
                int grey = luminance(p);
                // A depth of 0 gives plain grey.
                return Color.argb(Color.alpha(p), clamp(grey + depth * red), clamp(grey + depth * green),
                        clamp(grey + depth * blue));
            }
        });
    }

    /** Brightness: value is added to each channel. */
    public static Bitmap Brightness(Bitmap src, final int value) {
        return map(src, new PixelRule() {
            public int apply(int p) {
                // A negative value darkens. For example, -50 turns 30 into 0.
                return Color.argb(Color.alpha(p), clamp(Color.red(p) + value), clamp(Color.green(p) + value),
                        clamp(Color.blue(p) + value));
            }
        });
    }

    /** Contrast: each channel's distance from 128 is multiplied by ((100 + value) / 100) squared, so 100 makes it four times. */
    public static Bitmap Contrast(Bitmap src, double value) {
        // A value of 0 leaves the picture unchanged, and -100 makes every channel 128. For
        // example, at 100 a channel of 200 becomes 128 + 72 × 4 = 416, held at 255.
        final double factor = Math.pow((100 + value) / 100, 2);
        return map(src, new PixelRule() {
            public int apply(int p) {
                return Color.argb(Color.alpha(p), clamp(128 + (Color.red(p) - 128) * factor),
                        clamp(128 + (Color.green(p) - 128) * factor), clamp(128 + (Color.blue(p) - 128) * factor));
            }
        });
    }

    /** Snow: about one pixel in twenty, chosen at random, turns opaque white; the rest stay. */
    public static Bitmap SnowEffect(Bitmap src) {
        // A new generator per call makes every application scatter differently.
        final Random random = new Random();
        return map(src, new PixelRule() {
            public int apply(int p) {
                // nextInt(20) is 0 with a chance of 1 in 20.
                return random.nextInt(20) == 0 ? Color.WHITE : p;
            }
        });
    }

    /** Reflection: the picture with its upside-down mirror beneath it, twice the height. */
    public static Bitmap Reflection(Bitmap src) {
        int width = src.getWidth(), height = src.getHeight();
        // The buffer holds both halves. The source fills the top half.
        int[] pixels = new int[width * height * 2];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            // Row y of the bottom half copies source row height - 1 - y. With a height of 100, row
            // 100 gets row 99.
            System.arraycopy(pixels, (height - 1 - y) * width, pixels, (height + y) * width, width);
        }
        Bitmap out = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height * 2);
        return out;
    }
}
