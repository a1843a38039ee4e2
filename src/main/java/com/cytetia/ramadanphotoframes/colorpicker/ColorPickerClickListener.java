package com.cytetia.ramadanphotoframes.colorpicker;

import android.content.DialogInterface;

/**
 * A single-method interface, so callers of the picker dialog can implement it with a lambda where
 * supported.
 */
public interface ColorPickerClickListener {
    /**
     * This event occurs when the select button
     * on the dialog for the color picker is pressed
     *
     * @param dialog The actual AlertDialog instance
     * @param selectedColor the selected color
     * @param allColors all the colors as an array that the user has chosen or left unchanged
     */
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
