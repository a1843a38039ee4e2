/*
 * Builds the text-sticker editor, where the user types text, picks one of fifteen asset fonts from
 * a spinner, sets a normal, italic or bold style, and chooses a color from twelve swatches or a
 * color-wheel dialog. The editor's own text color serves as the live preview, while selectedcolor
 * holds the committed color that OK reads. OK reapplies that color, captures the EditText's
 * drawing cache as a bitmap, and passes it to OptionsActivity.Instance.addStickerView before
 * hiding the shared fragment container. The typeface fields must be loaded in onCreateView before
 * the spinner listener can call setFont. Two static-style bitmap helpers at the end render plain
 * text or a whole view onto a fresh canvas.
 */
package com.cytetia.ramadanphotoframes;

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
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerClickListener;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerDialogBuilder;
import com.cytetia.ramadanphotoframes.colorpicker.ColorPickerView;
import com.cytetia.ramadanphotoframes.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;

public class TextEditorFragment extends Fragment {
    private TextEditorFragment activity;
    /**
     * Labels for the spinner rows; its size sets how many font positions the spinner can report to
     * setFont.
     */
    ArrayList<String> texts = new ArrayList<>();
    Context context;
    ImageView colorpicker_image;
    EditText editText;
    Button boldbutton, italicbutton, normalbutton;
    Button cancelbutton4;
    RelativeLayout color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12;
    Button ok_button_text;
    CustomAdapter customAdapter;
    Spinner spinner;
    /**
     * All fifteen typefaces stay null until onCreateView loads them; setFont maps spinner
     * positions 0 to 14 onto these fields in order.
     */
    Typeface typeface_one;
    Typeface typeface_two;
    Typeface typeface_three;
    Typeface typeface_four;
    Typeface typeface_five;
    Typeface typeface_six;
    Typeface typeface_seven;
    Typeface typeface_eight;
    Typeface typeface_nine;
    Typeface typeface_ten;
    Typeface typeface_eleven;
    Typeface typeface_twelve;
    Typeface typeface_thirteen;
    Typeface typeface_fourteen;
    Typeface typeface_fifteen;
    /**
     * Committed text color, starting as opaque black (0xFF000000). Every swatch and the dialog's
     * Ok button write it, and OK reapplies it just before the capture.
     */
    int selectedcolor = Color.parseColor("#000000");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.add_text_layout, container, false);

        activity = this;

        colorpicker_image = (ImageView) v.findViewById(R.id.colorpicker_image);
        editText = (EditText) v.findViewById(R.id.editText);
        boldbutton = (Button) v.findViewById(R.id.boldbutton);
        italicbutton = (Button) v.findViewById(R.id.italicbutton);
        normalbutton = (Button) v.findViewById(R.id.normalbutton);
        // Must be assigned before the font loading below, which reads the app assets through it.
        context = getActivity();
        spinner = (Spinner) v.findViewById(R.id.spinner);

        // Typeface.createFromAsset throws a RuntimeException if a font path cannot be loaded, so
        // each file named here has to exist under the assets folder.
        typeface_one = Typeface.createFromAsset(context.getAssets(), "fonts/Adequate-ExtraLight.ttf");
        typeface_two = Typeface.createFromAsset(context.getAssets(), "fonts/Adler.ttf");
        typeface_three = Typeface.createFromAsset(context.getAssets(), "fonts/animeace_b.ttf");
        typeface_four = Typeface.createFromAsset(context.getAssets(), "fonts/animeace.ttf");
        typeface_five = Typeface.createFromAsset(context.getAssets(), "fonts/Almond_Milk.ttf");

        typeface_six = Typeface.createFromAsset(context.getAssets(), "fonts/Brush.ttf");
        typeface_seven = Typeface.createFromAsset(context.getAssets(), "fonts/butterbrotpapier.ttf");
        typeface_eight = Typeface.createFromAsset(context.getAssets(), "fonts/DragonbonesBB_bold.ttf");
        typeface_nine = Typeface.createFromAsset(context.getAssets(), "fonts/maneaterbb_bold.ttf");
        typeface_ten = Typeface.createFromAsset(context.getAssets(), "fonts/mulders-handwriting.otf");
        typeface_eleven = Typeface.createFromAsset(context.getAssets(), "fonts/Popsies.ttf");
        typeface_twelve = Typeface.createFromAsset(context.getAssets(), "fonts/anouther.ttf");
        typeface_thirteen = Typeface.createFromAsset(context.getAssets(), "fonts/SEVEMFBR.TTF");
        typeface_fourteen = Typeface.createFromAsset(context.getAssets(), "fonts/Pecita.otf");
        typeface_fifteen = Typeface.createFromAsset(context.getAssets(), "fonts/KRAZYNIGHTS.TTF");

        // The spinner needs exactly fifteen rows, one per typeface, because the row position is
        // used directly as the font index in setFont. Adding a font means changing this
        // count, the fields and the switch together.
        for (int i = 0; i < 15; i++) {
            texts.add("Seasonal");
        }

        // The adapter is built from the label list filled just above, so it shows exactly as many
        // rows as were added.
        customAdapter = new CustomAdapter(getActivity(), texts);
        spinner.setAdapter(customAdapter);

        // A Spinner normally reports its initial selection through this listener as well, so the
        // font at position 0 is typically applied without a tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The row position passes straight through as the font index; setFont leaves the
                // typeface unchanged for any position outside 0 to 14.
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

        // Each swatch sets the preview color and selectedcolor from the same hex string, so the
        // captured sticker matches what was shown. For example, "#FF9800" parses to the opaque int
        // 0xFFFF9800, because a six-digit code gets full alpha.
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
                // Only hides the shared container. The text, typeface and color already in the
                // EditText are left as they are.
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
                // Typeface.create sets the style outright rather than adding to it. Tapping bold
                // after italic therefore gives plain bold, not bold italic.
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.ITALIC));



            }
        });
        boldbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a new font in the spinner afterwards replaces this styled typeface with
                // the plain asset font, so the style has to be picked again.
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.BOLD));



            }
        });

        colorpicker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a circular color wheel with density 12. Nothing changes until the user
                // presses Ok.
                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            // Live wheel movement is ignored, so the preview color changes only on
                            // Ok.
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("Ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Ok commits the wheel color to both the preview and
                                // selectedcolor. Cancel below leaves both untouched.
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

                // Render the edit text (without cursor) into a bitmap and add it as a sticker
                editText.setCursorVisible(false);
                // Reapplied so the captured pixels use the committed color even if the preview
                // text color was changed some other way.
                editText.setTextColor(selectedcolor);
                // The drawing cache holds the EditText exactly as it is drawn, with current font,
                // style, color and background, and with the cursor hidden by the line above.
                editText.setDrawingCacheEnabled(true);
                editText.buildDrawingCache(true);
                // The sticker bitmap is taken from the cache before the cache is turned off
                // further down.
                Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
                // The bitmap goes to the host activity's sticker layer. The editor panel is then
                // hidden, just as Cancel does.
                OptionsActivity.Instance.addStickerView(b);
                OptionsActivity.Instance.fragment_container.setVisibility(View.INVISIBLE);
                // Disabling the cache and showing the cursor again returns the editor to normal
                // editing, so a later OK builds a new capture.
                editText.setDrawingCacheEnabled(false);
                editText.setCursorVisible(true);

            }
        });


        return v;
    }

    /**
     * Maps a spinner position to the matching loaded typeface, with 0 giving the first field and
     * 14 the fifteenth. Any other value matches no case, so the editor keeps its current typeface.
     */
    public void setFont(int position, EditText editor) {
        switch (position) {
            case 0:
                editor.setTypeface(typeface_one);
                break;

            case 1:
                editor.setTypeface(typeface_two);
                break;

            case 2:
                editor.setTypeface(typeface_three);
                break;

            case 3:
                editor.setTypeface(typeface_four);
                break;

            case 4:
                editor.setTypeface(typeface_five);
                break;


            case 5:
                editor.setTypeface(typeface_six);
                break;
            case 6:
                editor.setTypeface(typeface_seven);
                break;
            case 7:
                editor.setTypeface(typeface_eight);
                break;
            case 8:
                editor.setTypeface(typeface_nine);
                break;
            case 9:
                editor.setTypeface(typeface_ten);
                break;
            case 10:
                editor.setTypeface(typeface_eleven);
                break;
            case 11:
                editor.setTypeface(typeface_twelve);
                break;
            case 12:
                editor.setTypeface(typeface_thirteen);
                break;
            case 13:
                editor.setTypeface(typeface_fourteen);
                break;
            case 14:
                editor.setTypeface(typeface_fifteen);
                break;

        }
    }

    /**
     * Draws s with a fresh anti-aliased paint of the given size and color, but sizes the bitmap
     * from the bounds that the EditText's own paint reports for s. The bitmap is those bounds
     * grown by 10% in each direction. For example, bounds of 200 by 40 give a bitmap of 220 by 44.
     * An empty s gives zero bounds, and Bitmap.createBitmap throws an IllegalArgumentException for
     * a zero width or height.
     */
    public Bitmap textAsBitmap(EditText editText, String s, float textSize, int textColor) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // The baseline sits ascent pixels below the top, so the tallest glyphs start at y = 0. For
        // example, an ascent of -30 puts the baseline at y = 30.
        float baseline = -paint.ascent(); // ascent() is negative
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, so 99.6
        // becomes 100 and 99.4 becomes 99.
        int width = (int) (paint.measureText(s) + 0.5f); // round
        // The full line height is the distance above the baseline plus the descent below it. For
        // example, a baseline of 30 and a descent of 8.2 give 38.
        int height = (int) (baseline + paint.descent() + 0.5f);
        Rect bounds = new Rect();
        Paint textPaint = editText.getPaint();
        textPaint.getTextBounds(s, 0, s.length(), bounds);
        int textHeight = bounds.height();
        int textWidth = bounds.width();
        // Math.round(x * 0.1) returns a long and is cast back to int before the original size is
        // added to it.
        Bitmap image = Bitmap.createBitmap((int) Math.round(textWidth * 0.1) + textWidth, (int) Math.round(textHeight * 0.1) + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Text is drawn at x = 0 with its top at y = 0, so the extra 10% margin falls only on the
        // right and bottom edges.
        canvas.drawText(s, 0, baseline, paint);
        return image;
    }

    /**
     * Renders any view at its current laid-out size. A view that has not been measured yet has
     * zero width or height, and createBitmap rejects that with an IllegalArgumentException.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // With no background drawable the canvas is filled with white, so the result is opaque
        // rather than showing transparent gaps behind the content.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // The view draws its content on top of the background, or of the white fill, that was
        // painted first.
        view.draw(canvas);
        return returnedBitmap;
    }
}
