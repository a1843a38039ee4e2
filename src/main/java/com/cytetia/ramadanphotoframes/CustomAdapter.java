/*
 * Loads fifteen typefaces from the app's font assets once, when the adapter is built, and keeps
 * them in fields so each call to getView can apply one without reading assets again. getView
 * inflates a row from custom_spinner_items, picks the typeface by row position, then sets a fixed
 * text size and the string from texts at that position. getCount follows the size of texts, while
 * getItem and getItemId give null and 0 for every row, so the selected string has to be read from
 * texts by position.
 */
package com.cytetia.ramadanphotoframes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each string in texts using one of fifteen bundled fonts,
 * chosen by its position in the list.
 */
public class CustomAdapter extends BaseAdapter {
    Context context;
    /**
     * Stored by reference, so later changes to the caller's list are seen by the next getCount and
     * getView calls.
     */
    ArrayList<String> texts;
    LayoutInflater inflater;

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
        // Each font file is read here at construction, so a missing or misnamed asset path makes
        // building the adapter fail instead of a later row.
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

        // Built from the same context passed in, and used by getView to create every row.
        inflater = (LayoutInflater.from(applicationContext));
    }

    /**
     * Row count follows texts, not the font count; rows past index 14 still appear but keep
     * the layout's default font.
     */
    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position yields null, so a spinner's getItemAtPosition gives null here; callers
        // have to index texts themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is overwritten, so a new row is inflated on every call, and
        // with a null parent the root's layout params are not resolved against the spinner.
        view = inflater.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        // Each row previews its font name in that font
        switch (i) {
            // Case i applies the font loaded i-th in the constructor, so the order of texts
            // must match that load order for each name to show in its own font.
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

        // Same size, 16 in the default sp unit, for every row whatever its font.
        names.setTextSize(16f);
        // i stays below getCount, which is texts.size(), so this lookup is in range.
        names.setText(texts.get(i));
        return view;
    }
}
