package com.cytetia.ramadanphotoframes.customkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The text editor's on-screen keyboard, declared in add_text_layout as mykeyboardview.
 */
public class CustomKeyboardView extends KeyboardView {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
