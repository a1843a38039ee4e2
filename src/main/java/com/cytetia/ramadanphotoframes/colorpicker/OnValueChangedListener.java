/*
 * A callback that receives the new float value whenever it changes.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

public interface OnValueChangedListener {
    public void  onValueChanged(float newValue);
}
