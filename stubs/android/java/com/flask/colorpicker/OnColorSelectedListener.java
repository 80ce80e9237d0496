/* Stand-in for QuadFlask's colour picker (com.flask.colorpicker): hears each colour picked. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
