package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Toggles the brush manager and tints the indicator to match the new state.
 */
public class ColorIndicatorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ColorIndicatorClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit.drawingFrame.toggleGrid();
        // Read toggled only after toggle(), so the tint shows the new state.
        if (ActivityPhotoEdit.drawingFrame.isGridVisible) {
            ViewTint.tint(activity.gridImage, activity.activeColor);
        } else {
            ViewTint.tint(activity.gridImage, activity.inactiveColor);
        }
    }
}
