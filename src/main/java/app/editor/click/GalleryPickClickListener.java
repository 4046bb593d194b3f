/*
 * Handles the gallery button of the image-pick dialog: it asks the activity to request storage
 * permission and then dismisses the dialog given by ImagePickClickListener.
 */
package app.editor.click;

import android.app.Dialog;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class GalleryPickClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public final Dialog dialog;


    public GalleryPickClickListener(ActivityPhotoEdit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit.requestStoragePermission(activity);
        dialog.dismiss();
    }
}
