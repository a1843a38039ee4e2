/*
 * Adapter that shows each string in texts in its own font, one row per string. The constructor
 * loads fifteen font files from the app's assets once, and getView picks among them by row
 * position. Each row is inflated from custom_spinner_items and gets the string at the same index,
 * so the Nth string is drawn in the Nth font loaded.
 */
package com.cytetia.ramzanphotoframes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
     Context context;
     ArrayList<String> texts;
     LayoutInflater inflater;
     /**
      * Fifteen fonts, numbered in the order getView assigns them: typeface_one for position 0
      * through typeface_fifteen for position 14.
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

    public CustomAdapter(Context applicationContext, ArrayList<String> texts) {
        this.context = applicationContext;
        this.texts = texts;
        // Each font is read from assets once here and reused by every getView call instead of
        // being reloaded for each row.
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
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The row count follows texts, so normal adapter calls ask getView only for positions 0
        // through size minus one.
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        // No backing object is exposed; the displayed data lives only in texts and is read by
        // position in getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; nothing in this adapter tells rows apart by id.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is ignored, so no font or
        // text from a recycled row can carry over.
        view = inflater.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);

        // Position picks the font: for example, position 3 gets typeface_four, loaded from
        // animeace.ttf. A position of 15 or more matches no case, and its text keeps the layout's
        // default font.
        switch (i) {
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

        // The single-argument setTextSize reads 16 as scaled pixels, so the size follows the
        // user's font-size setting.
        names.setTextSize(16);
        // Throws if the position is outside texts, which getCount keeps from happening for
        // normal adapter calls.
        names.setText(texts.get(i));
        return view;
    }
}
