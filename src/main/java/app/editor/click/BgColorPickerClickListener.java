/*
 * Forwards each click to the activity's static showColorPickerDialog, passing the activity given
 * at construction; the listener keeps no other state.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the colour picker for the text background fill.
 */
public class BgColorPickerClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public BgColorPickerClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.showColorPickerDialog(activity);
    }
}
