// Stand-in for the QuadFlask colour picker (not served): told each time the picked colour changes.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
