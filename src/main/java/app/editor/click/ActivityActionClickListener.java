package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Forwards the click to the activity's shared action handler.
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
