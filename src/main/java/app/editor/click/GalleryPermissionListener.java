/*
 * Opens the system image picker once the single requested permission is granted. The choice comes
 * back to the main activity's result handler under request code 1.
 */
package app.editor.click;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class GalleryPermissionListener implements PermissionListener {
    private final ActivityMain activity;

    public GalleryPermissionListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Code 1 lets the result handler tell a gallery pick apart from a camera capture, which
        // uses 0.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * A denial runs nothing, so the picker simply does not open.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    /**
     * No rationale is shown and the token is never continued or cancelled.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

    }
}
