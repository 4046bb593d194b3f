package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the colour picker for the text background fill.
 */
public class ActivityActionClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ActivityActionClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.showColorPickerDialog(activity);
    }
}
