/*
 * Applies the size typed in the text-size dialog to the selected overlay, updates the size label,
 * closes the dialog, and records the change in editHistory with its old and new value.
 */
package app.editor.click;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextSizeApplyListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public final EditText editText;

    public final Dialog dialog;

    public TextSizeApplyListener(ActivityPhotoEdit activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int newSize;
        try {
            // Input past the int range, such as 3000000000, also lands in the catch and keeps the
            // dialog open.
            newSize = Integer.parseInt(this.editText.getText().toString());
        } catch (NumberFormatException e) {
            // Empty or non-numeric input: keep the dialog open
            return;
        }
        // Read before setTxtSize so history gets the prior value: a size of 24 with 30 typed
        // records 24 and then 30.
        int oldSize = ((TextOverlayView) this.activity.currentView).getTxtSize();
        this.activity.currentView.setTxtSize(newSize);
        this.activity.fontSizeText.setText("" + newSize);
        this.dialog.dismiss();
        this.activity.editHistory.record("TEXT_SIZE", Integer.valueOf(oldSize), Integer.valueOf(newSize), this.activity.currentView);
    }
}
