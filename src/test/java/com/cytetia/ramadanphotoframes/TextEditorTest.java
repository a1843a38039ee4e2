/*
 * Robolectric tests for the text editor on the editing screen, each driven through clicks and
 * touches. Every test first calls openEditor, which opens the editing screen through AppFlow,
 * presses the Text button and stores the activity and the editor's EditText in the shared fields.
 * Later steps read those fields. The tests cover adding the text as a sticker, cancelling, font
 * and style choice, the colour-wheel dialog, and the on-screen keyboard.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerView;
import com.cytetia.ramadanphotoframes.customkeyboard.CustomKeyboardView;
import com.cytetia.ramadanphotoframes.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * Set only by openEditor, so a test must call it before touching either field.
     */
    private OptionsActivity activity;
    private EditText editText;

    /** From the launcher to the editing screen, then the Text button. */
    private View openEditor() throws Exception {
        activity = AppFlow.editor(AppFlow.photo(40, 20), 0);
        activity.textchanger.performClick();
        AppFlow.idle();
        // Fails early if the Text button did not show the container, instead of failing later on a
        // null EditText.
        assertEquals(View.VISIBLE, activity.fragment_container.getVisibility());
        editText = activity.fragment_container.findViewById(R.id.editText);
        return activity.fragment_container;
    }

    /**
     * Counts only direct StickerView children of rootview, so a sticker nested deeper would not be
     * counted.
     */
    private int stickers() {
        int count = 0;
        ViewGroup rootview = activity.findViewById(R.id.rootview);
        for (int i = 0; i < rootview.getChildCount(); i++) {
            count += rootview.getChildAt(i) instanceof StickerView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void okAddsTheTextAsAStickerInTheSwatchColour() throws Exception {
        View editor = openEditor();
        editText.setText("Eid");
        editor.findViewById(R.id.color2).performClick();
        assertEquals(Color.parseColor("#2196F3"), editText.getCurrentTextColor());
        editor.findViewById(R.id.ok_button_text).performClick();
        AppFlow.idle();
        assertEquals(View.INVISIBLE, activity.fragment_container.getVisibility());
        assertEquals(1, stickers());
        // Renders the current sticker and looks for one pixel that exactly equals the swatch
        // colour. Blended edge pixels never match, but any solid glyph pixel does.
        Bitmap sticker = AppFlow.render(activity.mCurrentView);
        boolean found = false;
        // The !found test in both loop conditions ends the whole scan at the first match.
        for (int x = 0; x < sticker.getWidth() && !found; x++) {
            for (int y = 0; y < sticker.getHeight() && !found; y++) {
                found = sticker.getPixel(x, y) == Color.parseColor("#2196F3");
            }
        }
        assertTrue(found);
    }

    @Test
    public void cancelHidesTheEditorWithoutASticker() throws Exception {
        View editor = openEditor();
        editText.setText("Eid");
        editor.findViewById(R.id.cancelbutton4).performClick();
        assertEquals(View.INVISIBLE, activity.fragment_container.getVisibility());
        assertEquals(0, stickers());
        // Opened again, the one editor shows with the text kept.
        activity.textchanger.performClick();
        AppFlow.idle();
        // A child count of 1 shows that reopening reused the editor. The editText field still
        // points at the first editor's field, so the text check below depends on this.
        assertEquals(1, activity.fragment_container.getChildCount());
        assertEquals("Eid", editText.getText().toString());
    }

    @Test
    public void fontSpinnerSetsTheTypeface() throws Exception {
        View editor = openEditor();
        Spinner spinner = editor.findViewById(R.id.spinner);
        // Position 5 below is the sixth of these 15 entries.
        assertEquals(15, spinner.getCount());
        Typeface first = editText.getTypeface();
        spinner.setSelection(5);
        AppFlow.idle();
        Typeface sixth = editText.getTypeface();
        assertNotSame(first, sixth);
        assertNotSame(Typeface.DEFAULT, sixth);
        // Bold and normal style the chosen font.
        editor.findViewById(R.id.boldbutton).performClick();
        // assertSame holds only if Typeface.create returns the same object for the same font and
        // style both times.
        assertSame(Typeface.create(sixth, Typeface.BOLD), editText.getTypeface());
        editor.findViewById(R.id.normalbutton).performClick();
        // The test checks "normal" by text width rather than object identity. It measures "Eid"
        // with a copy of the paint set to the sixth font and compares within 0.01 px.
        Paint chosen = new Paint(editText.getPaint());
        chosen.setTypeface(sixth);
        assertEquals(chosen.measureText("Eid"), editText.getPaint().measureText("Eid"), 0.01);
        spinner.setSelection(0);
        AppFlow.idle();
        // Going back to entry 0 must restore the exact starting Typeface object.
        assertSame(first, editText.getTypeface());
    }

    /** Opens the wheel dialog and touches the wheel at its right edge, where red is. */
    private AlertDialog touchWheel(View editor) {
        editor.findViewById(R.id.colorpicker_image).performClick();
        AppFlow.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ColorPickerView wheel = findWheel(dialog.getWindow().getDecorView());
        // The touch point is at 97% of the width and half the height, inside the right edge of the
        // wheel.
        float x = wheel.getWidth() * 0.97f, y = wheel.getHeight() / 2f;
        AppFlow.tap(wheel, x, y);
        return dialog;
    }

    /**
     * Depth-first search in child order that returns the first ColorPickerView found, or null if
     * the tree has none.
     */
    private static ColorPickerView findWheel(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void colourWheelOkSetsTheTextColourAndCancelLeavesIt() throws Exception {
        View editor = openEditor();
        int before = editText.getCurrentTextColor();
        // Each touchWheel call opens a new dialog, and getLatestDialog returns the newest one. The
        // negative button is checked first, so the positive case starts from the untouched colour.
        touchWheel(editor).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        assertEquals(before, editText.getCurrentTextColor());

        touchWheel(editor).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        int chosen = editText.getCurrentTextColor();
        // The ranges accept a mostly red colour, since the touched point need not give pure red.
        assertTrue(Color.red(chosen) > 200 && Color.green(chosen) < 80 && Color.blue(chosen) < 80);
    }

    /** Taps the key with the label on the on-screen keyboard. */
    private static void press(CustomKeyboardView keyboardView, String label) {
        // Uses the first key whose label matches exactly. contentEquals is used because key.label
        // is a CharSequence.
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                // Finds the key centre in view coordinates: key.x counts from inside the padding.
                // For example, padding 10, x 0 and width 40 give 30.
                float x = keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboardView.getPaddingTop() + key.y + key.height / 2f;
                AppFlow.touch(keyboardView, MotionEvent.ACTION_DOWN, x, y);
                AppFlow.touch(keyboardView, MotionEvent.ACTION_UP, x, y);
                AppFlow.idle();
                return;
            }
        }
        // A missing label fails the test instead of passing without a key press.
        throw new AssertionError("no key " + label);
    }

    @Test
    public void keyboardInsertsAtTheCaretDeletesAndSwitchesLayout() throws Exception {
        View editor = openEditor();
        CustomKeyboardView keyboard = editor.findViewById(R.id.mykeyboardview);
        editText.requestFocus();
        editText.setText("ab");
        // Puts the caret between "a" and "b", so typed keys insert in the middle.
        editText.setSelection(1);
        press(keyboard, "क");
        assertEquals("aकb", editText.getText().toString());
        assertEquals(2, editText.getSelectionEnd());

        press(keyboard, "Page 2");
        // This key inserts three chars, which moves the caret from 2 to 5, as the next assertion
        // checks.
        press(keyboard, "क्ष");
        assertEquals("aकक्षb", editText.getText().toString());
        assertEquals(5, editText.getSelectionEnd());

        // Del removes the one char before the caret, the last of the three just inserted.
        press(keyboard, "Del");
        assertEquals("aकक्b", editText.getText().toString());

        // After switching layouts, the key inserts at the caret left by Del, before "b".
        press(keyboard, "GUJ");
        press(keyboard, "ક");
        assertEquals("aकक्કb", editText.getText().toString());
        // Checks that the keyboard still takes up room after the layout switch.
        assertNotEquals(0, keyboard.getHeight());
    }
}
