/*
 * Callback receiving the chosen color as an int.
 */
package com.cytetia.ramzanphotoframes.colorpicker;

public interface OnColorSelectedListener {
	void onColorSelected(int color);
}
