/*
 * Callback for a color picker dialog that reports the last selected color and every color.
 */
package com.cytetia.ramzanphotoframes.colorpicker;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
	public void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
