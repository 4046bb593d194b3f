package app.editor.click;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the image picker once the permission is granted.
 */
public class EditorGalleryPermissionListener implements PermissionListener {
    /**
     * The editor starts the picker and receives its result.
     */
    public final ActivityPhotoEdit editor;

    public EditorGalleryPermissionListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Picks from shared external image storage; the result arrives under galleryRequest.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image comes back to the editor's onActivityResult with galleryRequest as the
        // request code.
        this.editor.startActivityForResult(intent, this.editor.galleryRequest);
    }

    /**
     * A denial leaves the picker unopened with no message.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // No direct handling for denied requests.
    }

    /**
     * The token is not used, so no rationale is shown and the request is not continued from here.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No rationale handling for permission requests.
    }
}
