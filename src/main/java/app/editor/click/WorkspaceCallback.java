/*
 * Gives the workspace adapter a WorkspaceListener tied to the editor; the class declares no
 * methods of its own.
 */
package app.editor.click;

import app.ui.adapter.WorkspaceAdapter;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class WorkspaceCallback implements WorkspaceAdapter.WorkspaceListener {
    private final ActivityPhotoEdit editActivity;

    public WorkspaceCallback(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }
}
