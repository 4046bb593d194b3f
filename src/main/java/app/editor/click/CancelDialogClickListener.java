/*
 * Dialog button listener whose click handler is empty, so pressing it runs no code of its own.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public CancelDialogClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
