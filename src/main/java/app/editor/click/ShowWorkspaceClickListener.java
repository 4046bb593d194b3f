package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Shows the workspace menu that lists the views added to the photo.
 */
public class ShowWorkspaceClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ShowWorkspaceClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    /**
     * Holds no selection of its own, so the workspace item argument from this listener is always
     * null.
     */
    @Override
    public void onClick(View view) {
        // refreshWorkspace ignores the item and only shows the workspace list; null is passed.
        ActivityPhotoEdit.refreshWorkspace(activity, null);
    }
}
