/*
 * Takes the colour confirmed in the picker and, when a text overlay is selected, stores it as the
 * fill colour, repaints the fill with the current shape mode and height, and copies it to the
 * preview and shared colour fields.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

/**
 * Applies a color picked in the dialog to the selected text's background fill.
 */
public class BgColorSelectListener implements ColorPickerClickListener {
    public final ActivityPhotoEdit activity;

    public BgColorSelectListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

        // instanceof is false for null or any other view, so with no text overlay selected every
        // field stays unchanged.
        if (activity.currentView instanceof TextOverlayView) {
            activity.bgFillColor = selectedColor;
            ((TextOverlayView) activity.currentView).applyFill(selectedColor, activity.shapeMode, activity.bgFillHeightPercent);
            activity.colorizePreview.setBackgroundColor(selectedColor);
            // textColor is the initial colour of the next picker, so that picker opens on this
            // choice.
            activity.textColor = selectedColor;
            activity.pickedColor = selectedColor;
        }
    }
}
