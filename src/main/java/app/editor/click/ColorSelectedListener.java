package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

/**
 * Colour picker selection that applies the chosen colour as the text shadow colour and records it
 * in three activity fields.
 */
public class ColorSelectedListener implements c.b.a.k.a_2 {
    private final ActivityPhotoEdit editActivity;

    public ColorSelectedListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void a(DialogInterface arg0, int selectedColor, Integer[] arg2) {
        editActivity.selectedColor = (selectedColor);
        // Assumes currentOverlay is a TextOverlayView; other types throw ClassCastException.
        TextOverlayView textOverlay = (TextOverlayView) editActivity.currentOverlay;
        // The other shadow parameters come from the activity's current settings, so only the
        // colour changes.
        textOverlay.applyShadow(editActivity.shadowRadius, selectedColor, editActivity.shadowOffset, editActivity.shadowDx, editActivity.shadowDy);
        editActivity.colorPreview.setBackgroundColor(selectedColor);
        editActivity.textColor = (selectedColor);
        editActivity.lastColor = (selectedColor);
    }
}
