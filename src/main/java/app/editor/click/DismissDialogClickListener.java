package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Dialog button listener whose click handler is empty, so pressing it runs no code of its own.
 */
public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public DismissDialogClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
