/*
 * Handles the result of a multiple-permission request. Only when every permission is granted does
 * it start an image capture intent that writes to camera2.jpg in external storage, with the result
 * returned under the activity's cameraRequest code. A partial or full denial starts nothing.
 */
package app.editor.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.io.File;
import java.util.List;

/**
 * Starts the camera intent once all requested permissions are granted.
 */
public class EditorCameraPermissionListener implements MultiplePermissionsListener {
    public final ActivityPhotoEdit editor;

    public EditorCameraPermissionListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale handling for camera permission requests.
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name is fixed, so each capture writes to the same path.
            File file = new File(Environment.getExternalStorageDirectory(), "camera2.jpg");

            // The authority is the package name plus .provider and has to match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(editor, G.packageName + ".provider", file);
            // With EXTRA_OUTPUT set, the camera app writes the full image to this URI instead of
            // returning a small bitmap in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            editor.startActivityForResult(intent, editor.cameraRequest);
        }
    }
}
