/*
 * Supplies rows for an adapter-backed list in which each text is drawn in its own font. The
 * constructor loads fifteen typefaces from the app's asset fonts folder once. getView then
 * inflates a row, picks the typeface that matches the row's position and shows the text at that
 * position. The row count follows the texts list, so positions past 14 keep the layout's default
 * typeface.
 */
package com.cytetia.ramzanphotoframes.Activities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytetia.ramzanphotoframes.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
    /**
     * Texts shown in order; the row count and each row's text come from here, so its size sets how
     * many rows exist.
     */
    ArrayList<String> texts;
    Context context;
    LayoutInflater inflater;
    /**
     * One typeface per row position, 0 to 14, loaded once in the constructor so getView only
     * assigns them.
     */
    Typeface typeface_one, typeface_two, typeface_three, typeface_four, typeface_five, typeface_six, typeface_seven, typeface_eight;
    Typeface typeface_nine, typeface_ten, typeface_eleven, typeface_twelve, typeface_thirteen, typeface_fourteen, typeface_fifteen;



    /**
     * Loads all fifteen font files up front. createFromAsset throws if a file is missing from
     * assets, so each path must match a file under fonts. The inflater is taken from the same
     * context.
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
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the passed-in view, so each row starts with
        // the layout's own typeface before the switch.
        view = inflater.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        // Maps position to typeface one-to-one: position 0 gets typeface_one and position 14 gets
        // typeface_fifteen. Any higher position matches no case and keeps the layout default.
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
        // Size 16 is in scaled pixels, the TextView default unit, and is set on every row after
        // the typeface.
        names.setTextSize(16);
        // The list asks only for positions below getCount, so this index stays within texts.
        names.setText(texts.get(position));
        return view;
    }
}
