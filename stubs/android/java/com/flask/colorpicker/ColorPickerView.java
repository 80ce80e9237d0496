/*
 * Stand-in for QuadFlask's colour picker (com.flask.colorpicker), which no Maven registry serves:
 * the wheel types that the builder is given.
 */
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }
}
