/*
 * Opens the image source dialog. After the option panels are closed, a dialog with gallery and
 * camera buttons is shown. Each button gets a listener that holds the dialog so it can dismiss it.
 * The image tab is then highlighted and extraType becomes IMAGE.
 */
package app.editor.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;

public class ImagePickClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public ImagePickClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_pick_image, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.show();
        // The gallery listener requests storage permission before it dismisses this dialog.
        dialogView.findViewById(R.id.btn_open_gallery).setOnClickListener(new GalleryPickClickListener(activity, dialog));

        dialogView.findViewById(R.id.btn_open_camera).setOnClickListener(new CameraPickClickListener(activity, dialog));


        // Tabs are reset only after the dialog is shown, and the mode is set last, while the
        // dialog is still open.
        activity.resetTabTints();
        ViewTint.tint(activity.extraImageText, activity.activeColor);


        // Code that reads activity.extraType later, such as the StickerLoader call in
        // ExtraItemsClickListener, gets IMAGE after this click.
        activity.extraType = ActivityPhotoEdit.ExtraType.IMAGE;
    }
}
