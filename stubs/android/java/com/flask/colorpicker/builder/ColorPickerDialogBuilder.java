/*
 * Stand-in for QuadFlask's colour picker (com.flask.colorpicker), which no Maven registry serves.
 * Instead of a colour wheel the dialog lists `density` colours round the hue circle (full
 * saturation and value); the lightness and alpha sliders are not shown.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private int density = 8;
    private int selected = Color.WHITE;
    private OnColorSelectedListener onColorSelected;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * The wheel type passed here is ignored, unlike in the library, where it selects how the
     * colour wheel is drawn; this stub shows the same list of colours for any value.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder showLightnessSlider(boolean show) {
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelected = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) ->
                listener.onClick(dialog, selected, new Integer[]{selected}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        int[] colors = new int[density];
        String[] names = new String[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            names[i] = String.format("#%06X", colors[i] & 0xFFFFFF);
        }
        builder.setSingleChoiceItems(names, -1, (dialog, which) -> {
            selected = colors[which];
            if (onColorSelected != null) onColorSelected.onColorSelected(selected);
        });
        return builder.create();
    }
}
