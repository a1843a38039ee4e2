/*
 * Provides the text-entry panel where the user types a caption, styles it and turns it into a
 * bitmap for OptionsActivity. onCreateView inflates the layout and loads fifteen asset fonts into
 * fields. It fills a spinner whose positions map to those fonts through setFont, and it wires
 * twelve color swatches, a color-picker dialog and normal, italic and bold buttons that restyle
 * the single EditText. The swatches and the picker also record the chosen color in selectedcolor,
 * which the OK button reapplies before it snapshots the EditText's drawing cache and passes the
 * bitmap to OptionsActivity.Instance.addStickerView. OK and cancel both close the panel by hiding
 * OptionsActivity.Instance.fragment_container, so that static instance must be set while this
 * fragment is shown. textAsBitmap and getBitmapFromView are standalone helpers that draw text, or
 * a whole view, onto a new ARGB_8888 bitmap.
 */
package com.cytetia.ramzanphotoframes;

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
    EditText editText;
    Context context;
    Spinner spinner;
    /**
     * Spinner rows, all with the same label, so setFont keys on the row position and not on the
     * string.
     */
    ArrayList<String> texts = new ArrayList<String>();
    CustomAdapter customAdapter;
    /**
     * Filled on each onCreateView from the app's assets. setFont reads them by spinner position 0
     * to 14.
     */
    Typeface typeface_one,typeface_two,typeface_three,typeface_four,typeface_five,typeface_six,typeface_seven,typeface_eight,typeface_nine,
            typeface_ten,typeface_eleven,typeface_twelve,typeface_thirteen,typeface_fourteen,typeface_fifteen;
    ImageView colorpicker_image;
    Button boldbutton;
    /**
     * Text color last chosen from a swatch or from the picker's Ok button. It starts as opaque
     * black, and OK reapplies it to the EditText just before the capture.
     */
    int selectedcolor = Color.parseColor("#000000");
    Button italicbutton;
    Button normalbutton;
    Button ok_button_text;

    /**
     * Fixed color swatches. A click on any of them sets the EditText color and selectedcolor to
     * the same parsed value.
     */
    RelativeLayout color1, color2, color3, color4,color5,color6,color7,color8,color9,color10,color11,color12;

    Button cancelbutton4;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.add_text_layout, container, false);
        activity = this;
        colorpicker_image=(ImageView)v.findViewById(R.id.colorpicker_image);
        editText = (EditText) v.findViewById(R.id.editText);
        boldbutton = (Button) v.findViewById(R.id.boldbutton);
        italicbutton = (Button) v.findViewById(R.id.italicbutton);
        normalbutton = (Button) v.findViewById(R.id.normalbutton);
        // getActivity supplies the AssetManager for the fonts below, so this must run while the
        // fragment is attached to an activity.
        context = getActivity();
        spinner = (Spinner) v.findViewById(R.id.spinner);
        // createFromAsset throws if the named font file is missing from assets, and that failure
        // aborts the whole view creation.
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
        // Fifteen identical labels, one per loaded typeface; the count must stay equal to the
        // number of cases in setFont or some positions get no font.
        for (int i = 0; i < 15; i++){
            texts.add("Seasonal");
        }
        // The adapter receives the fifteen-entry list, so spinner positions run from 0 to 14,
        // matching the cases in setFont.
        customAdapter = new CustomAdapter(getActivity(), texts);
        spinner.setAdapter(customAdapter);
        // A spinner usually reports its initial selection as well, so position 0's font is
        // normally applied as soon as the panel opens.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position picks the font through setFont, so item order here
                // must match the case order there.
                setFont(position,editText);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        color1=(RelativeLayout)v.findViewById(R.id.color1);
        color2=(RelativeLayout)v.findViewById(R.id.color2);
        color3=(RelativeLayout)v.findViewById(R.id.color3);
        color4=(RelativeLayout)v.findViewById(R.id.color4);
        color5=(RelativeLayout)v.findViewById(R.id.color5);
        color6=(RelativeLayout)v.findViewById(R.id.color6);
        color7=(RelativeLayout)v.findViewById(R.id.color7);
        color8=(RelativeLayout)v.findViewById(R.id.color8);
        color9=(RelativeLayout)v.findViewById(R.id.color9);
        color10=(RelativeLayout)v.findViewById(R.id.color10);
        color11=(RelativeLayout)v.findViewById(R.id.color11);
        color12=(RelativeLayout)v.findViewById(R.id.color12);

        // Each swatch sets the text color and selectedcolor together. If it set only the text
        // color, OK would overwrite the choice with the older selectedcolor.
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setTextColor(Color.parseColor("#FF9800"));
                selectedcolor = Color.parseColor("#FF9800");
            }
        });

        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#2196F3");
                editText.setTextColor(Color.parseColor("#2196F3"));
            }
        });

        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#00BCD4");
                editText.setTextColor(Color.parseColor("#00BCD4"));
            }
        });

        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#3F51B5");
                editText.setTextColor(Color.parseColor("#3F51B5"));
            }
        });

        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#607D8B");
                editText.setTextColor(Color.parseColor("#607D8B"));
            }
        });

        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#9E9E9E");
                editText.setTextColor(Color.parseColor("#9E9E9E"));
            }
        });

        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#009688");
                editText.setTextColor(Color.parseColor("#009688"));
            }
        });

        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#FFC107");
                editText.setTextColor(Color.parseColor("#FFC107"));
            }
        });

        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#FFEB3B");
                editText.setTextColor(Color.parseColor("#FFEB3B"));
            }
        });

        color10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#CDDC39");
                editText.setTextColor(Color.parseColor("#CDDC39"));
            }
        });

        color11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#795548");
                editText.setTextColor(Color.parseColor("#795548"));
            }
        });

        color12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedcolor = Color.parseColor("#FF5722");
                editText.setTextColor(Color.parseColor("#FF5722"));
            }
        });


        // Closes the panel without building a sticker, and nothing typed or styled is reset here.
        cancelbutton4=(Button)v.findViewById(R.id.cancelbutton4);
        cancelbutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the container is the only close step, so the fragment and its EditText
                // keep their current state while hidden.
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

        // Each style button replaces the style instead of adding to it. For example, bold and then
        // italic gives italic only, and normal removes either.
        italicbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.ITALIC));
            }
        });

        boldbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.BOLD));

            }
        });

        colorpicker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The live onColorSelected callback is empty, so the text changes only when Ok is
                // pressed. Cancel leaves both the text color and selectedcolor as they were.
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
                                // The picker's final color is stored in selectedcolor too, so the
                                // OK capture keeps it instead of reverting to an earlier swatch.
                                editText.setTextColor(selectedColor);
                                 selectedcolor=selectedColor;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });


        ok_button_text=(Button)v.findViewById(R.id.ok_button_text);
        ok_button_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caret is hidden first so it is not drawn into the captured image.
                editText.setCursorVisible(false);
                // Reapplying selectedcolor makes the captured text use the last swatch or picker
                // color.
                editText.setTextColor(selectedcolor);
                // The drawing cache renders the EditText at its current on-screen size, so the
                // sticker matches what the user sees.
                editText.setDrawingCacheEnabled(true);
                editText.buildDrawingCache(true);
                // The bitmap is taken while the cache is still enabled, because turning caching
                // off releases the cache that getDrawingCache returned.
                Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
                // The activity takes the bitmap as a new sticker. After that the panel is hidden
                // and the EditText is restored for further editing.
                OptionsActivity.Instance.addStickerView(b);
                OptionsActivity.Instance.fragment_container.setVisibility(View.INVISIBLE);
                editText.setDrawingCacheEnabled(false);
                // The cursor comes back only after capture, so later editing works normally.
                editText.setCursorVisible(true);
            }
        });

        return v;

    }

    /**
     * Maps a spinner position to one of the fifteen loaded typefaces. Any position outside 0 to 14
     * falls to default and leaves the current typeface unchanged. Setting a plain loaded typeface
     * also drops any bold or italic applied earlier with the style buttons.
     */
    public void setFont(int position,EditText editText){
        switch (position) {
            case 0: editText.setTypeface(typeface_one);
                break;
            case 1: editText.setTypeface(typeface_two);
                break;
            case 2: editText.setTypeface(typeface_three);
                break;
            case 3: editText.setTypeface(typeface_four);
                break;
            case 4: editText.setTypeface(typeface_five);
                break;
            case 5: editText.setTypeface(typeface_six);
                break;
            case 6: editText.setTypeface(typeface_seven);
                break;
            case 7: editText.setTypeface(typeface_eight);
                break;
            case 8: editText.setTypeface(typeface_nine);
                break;
            case 9: editText.setTypeface(typeface_ten);
                break;
            case 10: editText.setTypeface(typeface_eleven);
                break;
            case 11: editText.setTypeface(typeface_twelve);
                break;
            case 12: editText.setTypeface(typeface_thirteen);
                break;
            case 13: editText.setTypeface(typeface_fourteen);
                break;
            case 14: editText.setTypeface(typeface_fifteen);
                break;
            default:
                break;
        }
    }

    /**
     * Draws text left-aligned with an anti-aliased paint of the given size and color. The bitmap's
     * size comes from the EditText's own paint bounds plus a ten percent margin on each axis.
     */
    public Bitmap textAsBitmap(EditText editText, String text, float textSize, int textColor) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // Drawing at y = baseline puts the top of the tallest glyph at y = 0, so the text starts
        // at the bitmap's top edge.
        float baseline = -paint.ascent(); // ascent() is negative
        int image_width = (int) (paint.measureText(text) + 0.5f); // round
        int image_height = (int) (paint.descent() + baseline + 0.5f);

        Rect bounds = new Rect();
        // The dimensions are measured with the EditText's paint, so they follow its typeface and
        // text size rather than the textSize argument.
        Paint textPaint = editText.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds );
        int textHeight = bounds.height();
        int textWidth = bounds.width();

        // Adds ten percent, rounded. For example, a bounds width of 200 gives round(20.0) = 20, so
        // 220. A height of 45 gives round(4.5) = 5, so 50.
        int adjusted_width=(int)Math.round(textWidth*0.1);
        adjusted_width=adjusted_width+textWidth;

        int adjusted_height=(int)Math.round(textHeight*0.1);
        adjusted_height=adjusted_height+textHeight;

        // Empty text, or text whose bounds are zero on either axis, gives a zero dimension, and
        // createBitmap throws IllegalArgumentException for that.
        Bitmap image = Bitmap.createBitmap(adjusted_width, adjusted_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Text starts at x = 0, so the margin from the ten percent enlargement falls on the right
        // and bottom.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * The view must already be laid out. A width or height of zero makes createBitmap throw, so
     * calling this before layout fails.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        // With no background drawable the bitmap is filled white, so transparent parts of the view
        // come out white rather than transparent.
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
}
