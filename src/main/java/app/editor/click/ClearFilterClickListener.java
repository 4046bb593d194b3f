package app.editor.click;

import android.view.View;

import app.ui.overlay.brush.DrawingItem;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Removes the current filter from the photo.
 */
public class ClearFilterClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ClearFilterClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // refreshWorkspace ignores the item and only shows the workspace list; null is passed.
        ActivityPhotoEdit.refreshWorkspace(activity, (DrawingItem) null);
    }
}
