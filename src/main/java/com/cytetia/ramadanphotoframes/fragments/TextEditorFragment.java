/*
 * Builds a text-entry panel that turns typed text into a bitmap sticker for OptionsActivity.
 * onCreateView inflates the layout and attaches an on-screen keyboard whose actions go to the
 * inner listener, which edits the EditText. It also loads fifteen asset typefaces that setFont
 * applies by spinner position, and wires colour swatches, a colour-picker dialog and style buttons
 * that restyle the EditText in place. The last chosen colour is kept in selectedcolor, which the
 * OK handler reapplies before copying the EditText's drawing cache and passing it to
 * OptionsActivity.Instance.addStickerView. OK and cancel both hide
 * OptionsActivity.Instance.fragment_container, so that static instance must be set before either
 * button is tapped.
 */
package com.cytetia.ramadanphotoframes.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.cytetia.ramadanphotoframes.Activities.CustomAdapter;
import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerClickListener;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerDialogBuilder;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerView;
import com.cytetia.ramadanphotoframes.colorpicker.OnColorSelectedListener;
import com.cytetia.ramadanphotoframes.customkeyboard.CustomKeyboardView;

import java.util.ArrayList;

/**
 * Uses the platform android.app.Fragment, so getActivity() is the host Activity; most view fields
 * are only valid after onCreateView has run.
 */
public class TextEditorFragment extends Fragment {
    CustomKeyboardView mykeyboardview;
    EditText editText;
    Button normalbutton;
    /**
     * Holds only the starting layout; when the listener swaps layouts it builds new Keyboard
     * objects and never updates this field.
     */
    @Nullable
    Keyboard mKeyboard;
    Button italicbutton;
    Button boldbutton;
    Button cancelbutton4;
    ImageView colorpicker_image;
    Button ok_button_text;
    Spinner spinner;
    /**
     * Spinner labels, appended to in onCreateView; because the list is created with the fragment,
     * each further onCreateView call on the same instance adds fifteen more entries.
     */
    ArrayList<String> texts=new ArrayList<String>();
    CustomAdapter customAdapter;
    RelativeLayout color1,color2,color3,color4,color5,color6,color7,color8,color9,color10,color11,color12;
    /**
     * Set to this fragment in onCreateView; the hideSoftKeyboard parameter of the same name refers
     * to the host Activity instead.
     */
    private TextEditorFragment activity;
    /**
     * Starts as opaque black, since a six-digit hex string parses with full alpha (0xFF000000);
     * every swatch and the picker's Ok button overwrite it, and the OK handler reads it.
     */
    int selectedcolor=Color.parseColor("#000000");
    /**
     * Assigned in onCreateView before the typefaces load, because each createFromAsset call reads
     * its assets.
     */
    Context context;
    /**
     * The order of these fields defines setFont's mapping: typeface_one is spinner position 0 and
     * typeface_fifteen is position 14.
     */
    Typeface typeface_one,typeface_two,typeface_three,typeface_four,typeface_five,typeface_six,typeface_seven,
            typeface_eight,typeface_nine,typeface_ten,typeface_eleven,typeface_twelve,typeface_thirteen,typeface_fourteen,typeface_fifteen;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.add_text_layout, container, false);
        activity = this;
        colorpicker_image = (ImageView) v.findViewById(R.id.colorpicker_image);
        editText = (EditText) v.findViewById(R.id.editText);
        mykeyboardview = (CustomKeyboardView) v.findViewById(R.id.mykeyboardview);
        // kbd_hin1 is the starting layout; the listener's -107 case rebuilds this same resource,
        // so that key returns to it.
        mKeyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
        mykeyboardview.setKeyboard(mKeyboard);
        // The listener gets the Activity to dispatch key events into, the EditText that onText
        // edits, and the keyboard view whose layout it swaps.
        mykeyboardview.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(getActivity(), editText, mykeyboardview));
        // Must run after editText is assigned, because hideSoftKeyboard reads editText's window
        // token; calling it earlier would throw a NullPointerException.
        hideSoftKeyboard(getActivity());
        boldbutton = (Button) v.findViewById(R.id.boldbutton);
        italicbutton = (Button) v.findViewById(R.id.italicbutton);
        normalbutton=(Button)v.findViewById(R.id.normalbutton);
        // Has to come before the createFromAsset calls below, which all use context.
        context=getActivity();
        spinner=(Spinner)v.findViewById(R.id.spinner);
        // Each call loads a font from the app's assets folder; the paths must match the shipped
        // file names exactly, including case such as SEVEMFBR.TTF.
        typeface_one = Typeface.createFromAsset(context.getAssets(),
                "fonts/Adequate-ExtraLight.ttf");
        typeface_two = Typeface.createFromAsset(context.getAssets(),
                "fonts/Adler.ttf");
        typeface_three = Typeface.createFromAsset(context.getAssets(),
                "fonts/animeace_b.ttf");
        typeface_four = Typeface.createFromAsset(context.getAssets(),
                "fonts/animeace.ttf");
        typeface_five = Typeface.createFromAsset(context.getAssets(),
                "fonts/Almond_Milk.ttf");
        typeface_six = Typeface.createFromAsset(context.getAssets(),
                "fonts/Brush.ttf");
        typeface_seven = Typeface.createFromAsset(context.getAssets(),
                "fonts/butterbrotpapier.ttf");
        typeface_eight = Typeface.createFromAsset(context.getAssets(),
                "fonts/DragonbonesBB_bold.ttf");
        typeface_nine = Typeface.createFromAsset(context.getAssets(),
                "fonts/maneaterbb_bold.ttf");
        typeface_ten = Typeface.createFromAsset(context.getAssets(),
                "fonts/mulders-handwriting.otf");
        typeface_eleven = Typeface.createFromAsset(context.getAssets(),
                "fonts/Popsies.ttf");
        typeface_twelve = Typeface.createFromAsset(context.getAssets(),
                "fonts/anouther.ttf");
        typeface_thirteen = Typeface.createFromAsset(context.getAssets(),
                "fonts/SEVEMFBR.TTF");
        typeface_fourteen = Typeface.createFromAsset(context.getAssets(),
                "fonts/Pecita.otf");
        typeface_fifteen = Typeface.createFromAsset(context.getAssets(),
                "fonts/KRAZYNIGHTS.TTF");

        // Exactly fifteen entries, one per loaded typeface, so spinner positions 0 to 14 line up
        // with the cases in setFont; changing the count means changing both.
        for (int i=0;i<15;i++){
            // All labels are the same string, so it is the selected position, not the label text,
            // that setFont uses to pick the font.
            texts.add("Seasonal");
        }
        customAdapter=new CustomAdapter(getActivity(), texts);
        spinner.setAdapter(customAdapter);
        // A Spinner normally reports its initial selection once it is laid out, so position 0's
        // font is usually applied without the user touching the spinner.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setFont(position, editText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Twelve swatches follow; each click sets both the visible text colour and selectedcolor
        // to one fixed value, keeping what is shown and what OK captures the same.
        color1 = (RelativeLayout) v.findViewById(R.id.color1);
        color2 = (RelativeLayout) v.findViewById(R.id.color2);
        color3 = (RelativeLayout) v.findViewById(R.id.color3);
        color4 = (RelativeLayout) v.findViewById(R.id.color4);
        color5 = (RelativeLayout) v.findViewById(R.id.color5);
        color6 = (RelativeLayout) v.findViewById(R.id.color6);
        color7 = (RelativeLayout) v.findViewById(R.id.color7);
        color8 = (RelativeLayout) v.findViewById(R.id.color8);
        color9 = (RelativeLayout) v.findViewById(R.id.color9);
        color10 = (RelativeLayout) v.findViewById(R.id.color10);
        color11 = (RelativeLayout) v.findViewById(R.id.color11);
        color12 = (RelativeLayout) v.findViewById(R.id.color12);

        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example "#FF9800" parses to 0xFFFF9800, which becomes the text colour here
                // and the captured colour via selectedcolor.
                editText.setTextColor((Color.parseColor("#FF9800")));
                selectedcolor=Color.parseColor("#FF9800");

            }
        });
        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#2196F3");
                editText.setTextColor((Color.parseColor("#2196F3")));
            }
        });
        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#00BCD4");
                editText.setTextColor((Color.parseColor("#00BCD4")));
            }
        });
        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#3F51B5");
                editText.setTextColor((Color.parseColor("#3F51B5")));
            }
        });
        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#607D8B");
                editText.setTextColor((Color.parseColor("#607D8B")));
            }
        });
        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#9E9E9E");
                editText.setTextColor((Color.parseColor("#9E9E9E")));
            }
        });
        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#009688");
                editText.setTextColor((Color.parseColor("#009688")));
            }
        });
        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#FFC107");
                editText.setTextColor((Color.parseColor("#FFC107")));
            }
        });
        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#FFEB3B");
                editText.setTextColor((Color.parseColor("#FFEB3B")));
            }
        });
        color10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#CDDC39");
                editText.setTextColor((Color.parseColor("#CDDC39")));
            }
        });
        color11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#795548");
                editText.setTextColor((Color.parseColor("#795548")));
            }
        });
        color12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor=Color.parseColor("#FF5722");
               editText.setTextColor((Color.parseColor("#FF5722")));
            }
        });

        cancelbutton4 = (Button) v.findViewById(R.id.cancelbutton4);
        cancelbutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Cancel only changes the container's visibility; it does not clear the typed text,
              // font, style or selectedcolor.
              OptionsActivity.Instance.fragment_container.setVisibility(View.INVISIBLE);
            }
        });
        normalbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typeface.create styles the current typeface, so a font picked in the spinner
                // survives normal, italic or bold.
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL));
            }
        });
        italicbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style argument is absolute rather than added to the current one, so pressing
                // italic after bold gives italic, not bold italic.
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.ITALIC));
            }
        });
        boldbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like italic and normal, this keeps the current font family and changes only its
                // style, so a spinner font survives the change.
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.BOLD));
            }
        });
        colorpicker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button changes state; onColorSelected and the Cancel listener
                // have empty bodies, so moving the wheel or cancelling leaves the text colour and
                // selectedcolor as they were.
                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("Ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Applies the colour straight away and stores it, matching what
                                // the fixed swatches do.
                                editText.setTextColor(selectedColor);
                                selectedcolor=selectedColor;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();
            }
        });
        ok_button_text = (Button) v.findViewById(R.id.ok_button_text);
        ok_button_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Render the edit text into a bitmap and hand it over as a sticker
                editText.setCursorVisible(false);
                // Reapplies the stored colour so the capture always shows the last chosen colour;
                // the cursor was hidden first so the caret is not drawn into the image.
                editText.setTextColor(selectedcolor);
                // The drawing cache must be enabled and built before getDrawingCache can return
                // the rendered text.
                editText.setDrawingCacheEnabled(true);
                editText.buildDrawingCache(true);
                // createBitmap makes a separate copy, so the sticker no longer depends on the
                // cache, which is turned off again just below.
                Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
                // Hands the copy to the host, then hides the panel the same way cancel does.
                OptionsActivity.Instance.addStickerView(b);
                OptionsActivity.Instance.fragment_container.setVisibility(View.INVISIBLE);
                editText.setDrawingCacheEnabled(false);
                // Restores the caret so the EditText can be edited normally the next time the
                // panel is shown.
                editText.setCursorVisible(true);
            }
        });

        return v;
    }
    /**
     * Maps spinner positions 0 to 14 onto the fifteen loaded typefaces; for example position 9
     * applies the mulders-handwriting.otf font held in typeface_ten. Any other position matches no
     * case and leaves the current typeface unchanged.
     */
    public void setFont(int position, EditText names) {

        switch (position) {
            case 0:
                names.setTypeface(typeface_one);
                break;
            case 1:
                names.setTypeface(typeface_two );
                break;
            case 2:
                names.setTypeface(typeface_three);
                break;
            case 3:
                names.setTypeface(typeface_four);
                break;
            case 4:
                names.setTypeface(typeface_five);
                break;
            case 5:
                names.setTypeface(typeface_six);
                break;
            case 6:
                names.setTypeface(typeface_seven );
                break;
            case 7:
                names.setTypeface(typeface_eight );
                break;
            case 8:
                names.setTypeface(typeface_nine );
                break;
            case 9:
                names.setTypeface(typeface_ten );
                break;
            case 10:
                names.setTypeface(typeface_eleven);
                break;
            case 11:
                names.setTypeface(typeface_twelve );

                break;
            case 12:
                names.setTypeface(typeface_thirteen );
                break;
            case 13:
                names.setTypeface(typeface_fourteen);
                break;
            case 14:
                names.setTypeface(typeface_fifteen );
                break;
        }
    }
    /**
     * Draws text in a new Paint with the given size and colour, left-aligned, with its baseline at
     * -ascent so the tallest glyphs start at the top edge. The bitmap size comes from editText's
     * own paint bounds plus a tenth of each side: bounds 200×40 give a 220×44 bitmap. Text that
     * measures to zero width, such as an empty string, makes createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap textAsBitmap(EditText editText, String text, float textSize, int textColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (paint.descent() + baseline + 0.5f);
        Rect bounds = new Rect();
        Paint textPaint = editText.getPaint();
        // These bounds are measured with editText's paint, not with textSize, so the bitmap size
        // follows the EditText's text size while the glyphs follow textSize.
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        int textHeight = bounds.height();
        int textWidth = bounds.width();
        //bounds contains the size of the text

        Bitmap image = Bitmap.createBitmap((int) Math.round(textWidth*0.1) + textWidth,(int) Math.round(textHeight*0.1) + textHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

       // Glyphs start at x 0; the extra tenth of width added above leaves spare room on the right
       // only.
       canvas.drawText(text, 0, baseline, paint);
        return image;
    }
    /**
     * Renders any view into a new ARGB_8888 bitmap of the view's current size. The view must
     * already be laid out, since a zero width or height makes createBitmap throw
     * IllegalArgumentException. Areas that are transparent in a view without a background come out
     * white, because white is painted first.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing fragment. Typed
     * text arrives through onText and is spliced into the EditText. onKey forwards enter and
     * delete as key events and swaps layouts for the negative codes. The swipe, press and release
     * callbacks do nothing.
     */
    public class BasicOnKeyboardActionListener  implements KeyboardView.OnKeyboardActionListener {
        /**
         * Key events are dispatched through this Activity, so enter and delete reach the EditText
         * only when it holds focus there.
         */
        private Activity mTargetActivity;
        EditText editText;
        CustomKeyboardView displayKeyboardView;

        public BasicOnKeyboardActionListener(Activity targetActivity,EditText editText,CustomKeyboardView displayKeyboardView){
            this.mTargetActivity = targetActivity;
            this.editText=editText;
            this.displayKeyboardView=displayKeyboardView;
        }
        @Override
        public void swipeUp() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void onText(CharSequence text) {
            // Inserts at the end of the selection. For example, with text "abc" and the cursor at
            // 1, onText("xy") gives "axybc" with the caret at 3.
            final int cursorPosition = editText.getSelectionEnd();
            String start = editText.getText().toString().substring(0, cursorPosition);
            String end = editText.getText().toString().substring(cursorPosition);

            // setText replaces the whole content and resets the selection, which is why the caret
            // is placed explicitly on the next line.
            editText.setText(start + text + end);
            // Moves the caret past the whole inserted text, however many characters it has.
            editText.setSelection(cursorPosition + text.length());
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Enter and delete are forwarded as key events; negative codes switch the keyboard layout
            switch (primaryCode) {
                case KeyEvent.KEYCODE_ENTER:
                    // Only an ACTION_DOWN event is built, with repeat count and meta state zero.
                    // FLAG_SOFT_KEYBOARD marks it as coming from a soft keyboard, and
                    // FLAG_KEEP_TOUCH_MODE keeps the window in touch mode.
                    long eventTime = System.currentTimeMillis();

                    KeyEvent key = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mTargetActivity.dispatchKeyEvent(key);
                    break;
                case KeyEvent.KEYCODE_DEL:
                    long eventTime1 = System.currentTimeMillis();

                    // Same construction as the enter case, with KEYCODE_DEL as the key code; the
                    // focused EditText handles it as a backspace.
                    KeyEvent key1 = new KeyEvent(eventTime1, eventTime1, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mTargetActivity.dispatchKeyEvent(key1);
                    break;

                // Each layout key parses a fresh Keyboard from its XML resource on every press
                // rather than reusing one. Codes not listed in this switch are ignored by onKey.
                case -117:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_punj1));
                    break;

                case -116:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_punj2));
                    break;

                case -115:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_tam1));
                    break;

                case -114:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_tam2));
                    break;
                case -113:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_knd1));
                    break;

                case -112:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_knd2));
                    break;

                case -111:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_mar1));
                    break;

                case -110:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_mar2));
                    break;

                case -109:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_guj1));
                    break;

                case -108:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_guj2));
                    break;

                case -107:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin1));
                    break;
                case -106:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin2));
                    break;

            }

        }
    }
    public void keyboardclick(){

    }

    /**
     * Setting SOFT_INPUT_STATE_HIDDEN keeps the system keyboard from opening when the window gains
     * focus, so only the custom keyboard view is used for input. The hide requests use editText's
     * window token, so they take effect only once the EditText is attached to a window.
     */
    private void hideSoftKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                editText.getWindowToken(), 0);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
