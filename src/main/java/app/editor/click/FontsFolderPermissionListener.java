package app.editor.click;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

import java.io.File;

/**
 * Creates the Renvonex/Fonts folder once storage permission is granted, and picks the base
 * directory by API level.
 */
public class FontsFolderPermissionListener implements PermissionListener {
    private final ActivityMain activity;

    public FontsFolderPermissionListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        File file;
        // From API 29 it uses the app-specific external Documents directory; older versions use
        // the shared external storage root.
        if (Build.VERSION.SDK_INT >= 29) {
            // getExternalFilesDir can return null when storage is unavailable, so the next line
            // would then throw.
            final File file1 = G.context.getExternalFilesDir("Documents");
            Log.i("SSSSSS", file1.getAbsolutePath());
            file = new File(file1.getAbsolutePath() + "/Renvonex/Fonts");
        } else {
            final File file1 = Environment.getExternalStorageDirectory();
            file = new File(file1.getAbsolutePath() + "/Renvonex/Fonts");
        }
        // mkdirs also creates missing parents; its false result (exists already or failed) is not
        // checked.
        file.mkdirs();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

    }
}
