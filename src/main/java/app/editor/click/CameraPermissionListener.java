/*
 * Handles the result of a multi-permission request by launching the system camera. The photo is
 * written to a fixed file in external storage. Its URI is shared through a FileProvider, and the
 * result comes back to the main activity under request code 0.
 */
package app.editor.click;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

import java.io.File;
import java.util.List;

public class CameraPermissionListener implements MultiplePermissionsListener {
    private final ActivityMain activity;

    public CameraPermissionListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        // The capture starts only if every requested permission was granted; any denial leaves the
        // screen as it was.
        if (report.areAllPermissionsGranted()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photo = new File(Environment.getExternalStorageDirectory(), "camera1.jpg");
            // The authority is the package name plus ".provider", so a provider with that
            // authority must be declared for getUriForFile to return a URI instead of throwing.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, G.packageName + ".provider", photo));
            // Request code 0 separates the camera result from the gallery pick, which uses 1.
            activity.startActivityForResult(cameraIntent, 0);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

    }
}
