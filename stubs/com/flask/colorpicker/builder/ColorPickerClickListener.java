// Stand-in for the QuadFlask colour picker (not served): the positive-button callback of
// ColorPickerDialogBuilder, given the picked colour and the colours the picker offered.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
