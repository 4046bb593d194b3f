/*
 * Applies the colour accepted in the shadow picker: it stores it as shadowColor, reapplies the
 * shadow on the selected overlay, and updates the preview swatch.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

public class ShadowColorSelectListener implements ColorPickerClickListener {
    private final ActivityPhotoEdit editActivity;

    public ShadowColorSelectListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        editActivity.shadowColor = selectedColor;
        TextOverlayView textOverlay = (TextOverlayView) editActivity.currentView;
        // Radius, transparency and offsets come from the editor's current settings, so only the
        // colour differs from the previous shadow; a non-text overlay makes the cast above throw
        // ClassCastException.
        textOverlay.applyShadow(editActivity.shadowRadius, selectedColor, editActivity.shadowTransparency, editActivity.shadowX, editActivity.shadowY);
        editActivity.colorizePreview.setBackgroundColor(selectedColor);
        editActivity.textColor = selectedColor;
        editActivity.pickedColor = selectedColor;
    }
}
