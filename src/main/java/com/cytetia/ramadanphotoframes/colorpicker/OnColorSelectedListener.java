/*
 * A callback that receives the chosen color as a packed ARGB int, as marked by @ColorInt.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

import android.support.annotation.ColorInt;

public interface OnColorSelectedListener {

    /**
     * Callback when color changed.
     */
    public void onColorSelected(@ColorInt int selectedColor);
}
