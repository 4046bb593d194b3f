/*
 * Tapping only sets the editor's editMode to TEXT_GRADIENT_END_COLOR; no color or view is changed
 * by this listener itself.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class GradientEndColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public GradientEndColorClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_GRADIENT_END_COLOR;
    }
}
