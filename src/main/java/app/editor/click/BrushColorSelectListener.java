/*
 * Applies the colour confirmed in the brush picker to the drawing frame together with the stored
 * brush alpha, sets the brush width again, and copies the colour into the preview and shared
 * colour fields.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class BrushColorSelectListener implements ColorPickerClickListener {
    public final ActivityPhotoEdit activity;

    public BrushColorSelectListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] integers) {
        // Stored so the width listener can rebuild the frame colour from it.
        activity.brushColor = color;
        ActivityPhotoEdit.drawingFrame.setColor(ViewTint.withAlpha(color, activity.brushAlpha));
        ActivityPhotoEdit.drawingFrame.setStrokeWidth(activity.brushWidth);
        activity.colorizePreview.setBackgroundColor(color);
        // textColor is the initial colour of the next picker.
        activity.textColor = color;
        activity.pickedColor = color;
    }
}
