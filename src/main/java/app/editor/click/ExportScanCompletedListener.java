package app.editor.click;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.renvonex.android.photoeditor.view.activity.ActivitySave;

/**
 * Called when the media scanner has indexed an exported image. It runs off the main thread and
 * only logs; the user was told of the export before the scan.
 */
public class ExportScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ActivitySave activity;

    public ExportScanCompletedListener(ActivitySave activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan fails; string concatenation then logs "null" rather than
        // throwing.
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
