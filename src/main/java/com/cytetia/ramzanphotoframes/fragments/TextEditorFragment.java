/*
 * Turns user-typed text into a styled bitmap sticker for the host screen. onCreateView inflates
 * the panel, loads fifteen asset typefaces, lets a spinner position pick one through setFont, and
 * wires twelve preset swatches plus a color-wheel dialog, all of which set both the EditText's
 * color and the shared selectedcolor field. The OK button reapplies selectedcolor, captures the
 * EditText's drawing cache as a bitmap, hands it to OptionsActivity.Instance.addStickerView and
 * hides the container, while cancel only hides it. An inner listener splices typed text in at the
 * cursor and swaps CustomKeyboardView layouts, and two helpers paint text or a whole view onto a
 * fresh ARGB_8888 bitmap.
 */
package com.cytetia.ramzanphotoframes.fragments;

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

import com.cytetia.ramzanphotoframes.Activities.CustomAdapter;
import com.cytetia.ramzanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerClickListener;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerDialogBuilder;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerView;
import com.cytetia.ramadanphotoframes.colorpicker.OnColorSelectedListener;
import com.cytetia.ramadanphotoframes.customkeyboard.CustomKeyboardView;

import java.util.ArrayList;

public class TextEditorFragment extends Fragment {
    CustomAdapter customAdapter;
    Button boldbutton, cancelbutton4;
    RelativeLayout color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12;
    /**
     * Labels backing the spinner adapter; onCreateView appends to this list, and a spinner
     * position indexes both this list and the cases in setFont.
     */
    ArrayList<String> texts = new ArrayList<>();
    ImageView colorpicker_image;
    Button italicbutton, normalbutton, ok_button_text;
    Typeface typeface_one, typeface_two, typeface_three, typeface_four, typeface_five, typeface_six, typeface_seven, typeface_eight, typeface_nine, typeface_ten, typeface_eleven, typeface_twelve, typeface_thirteen, typeface_fourteen, typeface_fifteen;
    Spinner spinner;
    /**
     * Starts as opaque black, so the OK capture uses black if the user never picks a swatch or
     * confirms the wheel dialog.
     */
    int selectedcolor = Color.parseColor("#000000");
    EditText editText;
    CustomKeyboardView mykeyboardview;
    @Nullable
    Keyboard mKeyboard;
    /**
     * Set to the hosting activity in onCreateView and used to reach the asset manager, so the
     * typefaces below can only load while the fragment is attached.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_text_layout, container, false);
        // Stores the fragment itself in the private field declared near the end of the class.
        activity = this;
        colorpicker_image = (ImageView) v.findViewById(R.id.colorpicker_image);
        editText = (EditText) v.findViewById(R.id.editText);
        mykeyboardview = (CustomKeyboardView) v.findViewById(R.id.mykeyboardview);

        boldbutton = (Button) v.findViewById(R.id.boldbutton);
        italicbutton = (Button) v.findViewById(R.id.italicbutton);
        normalbutton = (Button) v.findViewById(R.id.normalbutton);
        context = getActivity();
        spinner = (Spinner) v.findViewById(R.id.spinner);

        // Every typeface is built eagerly here, so a missing or unreadable asset fails while the
        // view is being created, before any listener is attached.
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

        // The spinner shows fifteen identical labels, one per typeface loaded above; the count
        // must stay equal to the number of cases in setFont or extra positions would select
        // nothing.
        for (int i = 0; i < 15; i++) {
            texts.add("Seasonal");
        }
        customAdapter = new CustomAdapter(getActivity(), texts);
        spinner.setAdapter(customAdapter);


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       final int position, long id) {
                // Position maps straight to a loaded typeface; for example position 3 applies
                // fonts/animeace.ttf. setFont installs the plain asset typeface, so any bold or
                // italic applied earlier is dropped when the font changes.
                setFont(position, editText);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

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

        // Each swatch previews its color on the EditText at once and also records it in
        // selectedcolor, because the OK handler reapplies that field just before capturing the
        // bitmap.
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setTextColor(Color.parseColor("#FF9800"));
                selectedcolor = Color.parseColor("#FF9800");
            }
        });
        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#2196F3");
                editText.setTextColor(Color.parseColor("#2196F3"));
            }
        });
        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#00BCD4");
                editText.setTextColor(Color.parseColor("#00BCD4"));
            }
        });

        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#3F51B5");
                editText.setTextColor(Color.parseColor("#3F51B5"));
            }
        });

        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#607D8B");
                editText.setTextColor(Color.parseColor("#607D8B"));
            }
        });
        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#9E9E9E");
                editText.setTextColor(Color.parseColor("#9E9E9E"));
            }
        });
        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#009688");
                editText.setTextColor(Color.parseColor("#009688"));
            }
        });
        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#FFC107");
                editText.setTextColor(Color.parseColor("#FFC107"));
            }
        });
        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#FFEB3B");
                editText.setTextColor(Color.parseColor("#FFEB3B"));
            }
        });
        color10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#CDDC39");
                editText.setTextColor(Color.parseColor("#CDDC39"));
            }
        });
        color11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#795548");
                editText.setTextColor(Color.parseColor("#795548"));
            }
        });
        color12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedcolor = Color.parseColor("#FF5722");
                editText.setTextColor(Color.parseColor("#FF5722"));
            }
        });

        cancelbutton4 = (Button) v.findViewById(R.id.cancelbutton4);
        cancelbutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the shared container; the fragment stays attached, so the typed text,
                // font and color remain in its views and fields.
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

        // Typeface.create with a single style asks for exactly that style, so styles do not stack:
        // pressing italic and then bold gives bold, not bold italic.
        italicbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.ITALIC));
            }
        });
        boldbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.BOLD));
            }
        });
        colorpicker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a circular wheel dialog with density 12; only the Ok button commits a
                // color, so dismissing it or pressing Cancel leaves the current text color and
                // selectedcolor as they were.
                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            // Colors picked while dragging on the wheel are not applied here; the
                            // preview changes only when the Ok button fires.
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("Ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Mirrors the swatch handlers: the preview color and the stored
                                // color are updated together so the capture in the OK handler
                                // matches what the user sees.
                                editText.setTextColor(selectedColor);
                                selectedcolor = selectedColor;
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
                // The caret is hidden before capture so it is not drawn into the sticker bitmap,
                // and it is shown again once the capture is done.
                editText.setCursorVisible(false);
                // Reapplying the stored color makes the captured image use the last confirmed
                // choice, whether it came from a swatch or from the wheel dialog.
                editText.setTextColor(selectedcolor);
                // The drawing cache has to be enabled and built before getDrawingCache returns an
                // image; the bitmap is taken from it before the cache is switched off below.
                editText.setDrawingCacheEnabled(true);
                editText.buildDrawingCache(true);
                Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
                // Relies on OptionsActivity.Instance having been set by that activity; the sticker
                // is added first and the panel hidden afterwards.
                OptionsActivity.Instance.addStickerView(b);
                OptionsActivity.Instance.fragment_container.setVisibility(View.INVISIBLE);
                editText.setDrawingCacheEnabled(false);
                editText.setCursorVisible(true);

            }
        });


        return v;
    }

    /**
     * Bridges KeyboardView events to an EditText: its own editText field shadows the fragment's
     * field, and the target activity both receives dispatched key events and serves as the context
     * for building new keyboard layouts.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

        public BasicOnKeyboardActionListener(Activity targetActivity, EditText edittxt, CustomKeyboardView keyboard) {
            mTargetActivity = targetActivity;
            editText = edittxt;
            displayKeyboardView = keyboard;
        }

        EditText editText;
        CustomKeyboardView displayKeyboardView;

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            switch (primaryCode) {
                // Enter and delete are not inserted as text; a synthetic ACTION_DOWN KeyEvent with
                // the soft-keyboard and keep-touch-mode flags is sent to the activity, which
                // routes it to the focused view. No matching ACTION_UP is sent.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DEL:
                    long eventTime = System.currentTimeMillis();
                    KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mTargetActivity.dispatchKeyEvent(event);
                    break;

                // Each remaining negative code swaps the displayed layout by inflating a new
                // Keyboard from the named XML resource; codes pair up per layout family, such as
                // kbd_tam1 and kbd_tam2, and a fresh Keyboard is built on every press.
                case -115:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_tam1));
                    break;
                case -114:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_tam2));
                    break;
                case -107:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin1));
                    break;
                case -106:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin2));
                    break;
                case -109:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_guj1));
                    break;
                case -108:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_guj2));
                    break;
                case -117:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_punj1));
                    break;
                case -116:
                    displayKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_punj2));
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
                // Any other primary code does nothing in this listener.
                default:

                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {
            // The new text is spliced in at the selection end. Example: with "abc" and the cursor
            // at 1, inserting "x" gives "a" + "x" + "bc" = "axbc" with the cursor placed at 1 + 1
            // = 2; a selected range is kept, and the insertion lands after it.
            int cursorPosition = editText.getSelectionEnd();
            String lt = editText.getText().toString().substring(0, cursorPosition);
            String rt = editText.getText().toString().substring(cursorPosition);
            // setText replaces the whole content and resets the cursor, which is why the selection
            // is restored explicitly on the next line.
            editText.setText(lt + text + rt);
            editText.setSelection(cursorPosition + text.length());
        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }

        private Activity mTargetActivity;
    }

    /**
     * Maps spinner positions 0 to 14 onto typeface_one through typeface_fifteen in order; any
     * other position matches no case and leaves the current typeface untouched. The typeface is
     * replaced outright, so it carries no earlier style.
     */
    public void setFont(int position, EditText names) {

        switch (position) {
            case 0:

                names.setTypeface(typeface_one);
                break;
            case 1:
                names.setTypeface(typeface_two);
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
                names.setTypeface(typeface_seven);
                break;
            case 7:
                names.setTypeface(typeface_eight);
                break;
            case 8:
                names.setTypeface(typeface_nine);
                break;
            case 9:
                names.setTypeface(typeface_ten);
                break;
            case 10:
                names.setTypeface(typeface_eleven);
                break;
            case 11:
                names.setTypeface(typeface_twelve);
                break;
            case 12:
                names.setTypeface(typeface_thirteen);
                break;
            case 13:
                names.setTypeface(typeface_fourteen);
                break;
            case 14:
                names.setTypeface(typeface_fifteen);
                break;

        }
    }

    /**
     * Draws text with a new anti-aliased Paint using the given size and color, on a bitmap whose
     * size comes from the bounds measured with the EditText's own paint plus 10 percent on each
     * axis. Example: bounds of 200 by 40 give a 220 by 44 bitmap. Empty text yields zero bounds,
     * and Bitmap.createBitmap rejects a zero width or height with IllegalArgumentException.
     */
    public Bitmap textAsBitmap(EditText editText, String text, float textSize, int textColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // Using minus the ascent as the y coordinate puts the tallest glyph tops at the bitmap's
        // top edge when drawing at x 0.
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Rect bounds = new Rect();
        Paint textPaint = editText.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        int textWidth = bounds.width();
        // Math.round on a double returns a long, hence the int casts before the sizes are added.
        Bitmap image = Bitmap.createBitmap(textWidth + (int) Math.round(textWidth * 0.10), textHeight + (int) Math.round(textHeight * 0.10), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }


    /**
     * Renders a view at its current laid-out size, so it must be called after layout; a view with
     * zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // The white fallback makes areas the view leaves transparent come out opaque white in the
        // returned bitmap.
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Holds this fragment, assigned in onCreateView.
     */
    private TextEditorFragment activity;

    public void keyboardclick() {


    }

    /**
     * Sets the window's soft-input state to hidden and asks the input method manager to close the
     * keyboard for the EditText's window token; editText must already be bound by onCreateView,
     * and getActivity must return a non-null activity.
     */
    private void hideSoftKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
