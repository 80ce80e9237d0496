/* Stand-in for QuadFlask's colour picker (com.flask.colorpicker): the dialog's confirm button. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
