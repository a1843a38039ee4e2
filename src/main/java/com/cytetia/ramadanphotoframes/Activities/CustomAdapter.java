/*
 * Builds the rows of a spinner, each showing one string from the given list in one of fifteen
 * fonts chosen by the row's position. The constructor loads every font from the app's assets once,
 * and getView later only picks one of those loaded typefaces for each row it inflates. The list is
 * the only data source, and getCount and getView both read it by index.
 */
package com.cytetia.ramadanphotoframes.Activities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytetia.ramadanphotoframes.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> texts;
    LayoutInflater inflater;


    /**
     * Fifteen typefaces, one for each row position from 0 to 14, are kept here so that drawing a
     * row never reads an asset file.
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
     * Loads all fonts before any row is drawn. Typeface.createFromAsset throws if a file under
     * assets/fonts is missing, so renaming or removing one of these files makes construction fail.
     * The texts list is stored by reference, so getCount and getView see later changes made to it.
     */
    public CustomAdapter(Context applicationContext, ArrayList<String> texts) {
        this.context = applicationContext;
        this.texts = texts;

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

        // The inflater comes from the passed context, which is the same context the fonts were
        // read through.
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Yields one row per string, so an empty list gives a spinner with no rows.
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers read a row's string from texts and not
        // through this adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the view passed in, so nothing from an
        // earlier row carries over. The parent is null, so the layout's root parameters are not
        // applied from viewGroup.
        view = inflater.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);

        // The position picks the font, so the order of texts must match the font order. For
        // example, position 5 always gets Brush.ttf whatever its text says.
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
            // Position 14 is the last position with its own font. From position 15 on, no case
            // matches and the TextView keeps the typeface set in the layout.
            case 14:
                names.setTypeface(typeface_fifteen);
                break;

        }
        // The single-argument setTextSize takes scaled sp units, so rows follow the user's
        // font-size setting.
        names.setTextSize(16);
        // Throws IndexOutOfBounds if position is not below texts.size(), which getCount
        // keeps true.
        names.setText(texts.get(position));
        return view;
    }
}
