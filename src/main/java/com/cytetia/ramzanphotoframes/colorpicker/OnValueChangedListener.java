/*
 * Callback that receives a new float value each time it changes.
 */
package com.cytetia.ramzanphotoframes.colorpicker;

public interface OnValueChangedListener {
    void onValueChanged(float value);
}
