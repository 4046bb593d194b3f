package app.editor.click;

import android.app.Dialog;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Requests the camera permission and then closes the image source dialog.
 */
public class CameraPickClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;
    /**
     * The image source dialog is held so the click can close it.
     */
    public final Dialog dialog;

    /**
     * The dialog is dismissed only after requestCameraPermission returns.
     */
    public CameraPickClickListener(ActivityPhotoEdit editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    /**
     * The dialog closes whatever the permission outcome.
     */
    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.requestCameraPermission(editor);
        dialog.dismiss();
    }
}
