package app.editor.click;

import app.photoedit.util.FileCatalog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

import java.io.File;

/**
 * Creates the Renvonex/Fonts folder once storage permission is granted; it is the folder that
 * font downloads go to and the "my fonts" tab lists.
 */
public class FontsFolderPermissionListener implements PermissionListener {
    private final ActivityMain activity;

    public FontsFolderPermissionListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // FileCatalog picks the base directory by API level, so what is made here is what is read
        // and written.
        File file = new File(FileCatalog.fontsDir());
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
