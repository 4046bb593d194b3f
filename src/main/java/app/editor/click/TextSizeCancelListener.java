/*
 * Backs out of the text-size dialog: the label is reset to the selected overlay's current size, so
 * any typed value is dropped, and the dialog closes without calling setTxtSize or editHistory.
 */
package app.editor.click;

import android.app.Dialog;
import android.view.View;

import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextSizeCancelListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public final Dialog dialog;

    public TextSizeCancelListener(ActivityPhotoEdit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes currentView is a TextOverlayView; any other overlay type throws
        // ClassCastException here.
        this.activity.fontSizeText.setText("" + ((TextOverlayView) this.activity.currentView).getTxtSize());
        this.dialog.dismiss();
    }
}
