/*
 * Chained builder for a colour picker dialog. with() creates both an AlertDialog.Builder and a
 * ColorPickerView and sets the view as the dialog's content. Each setter configures either the
 * builder or the view and returns this, and build() creates the dialog. The positive button reads
 * the view's selected colour only when it is clicked.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an AlertDialog holding a ColorPickerView; its positive button hands the selected colour
 * to a ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    /**
     * Kept after the constructor so the positive button can read its selection later.
     */
    private final ColorPickerView colorPickerView;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        builder.setView(colorPickerView);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // Changing the renderer redraws the wheel at once and clears any marked circle.
        colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(wheelType));
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        // Like the renderer, a new density rebuilds the wheel and clears the mark.
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.setOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The colour from the last touch, or white if the wheel was never touched.
                int selectedColor = colorPickerView.getSelectedColor();
                // The one selected colour is passed both on its own and as a one-element array.
                onClickListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
