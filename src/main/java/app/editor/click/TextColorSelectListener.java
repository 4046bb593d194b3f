package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

/**
 * Applies a color picked in the dialog to the selected text.
 */
public class TextColorSelectListener implements c.b.a.k.a_2 {
    public final ActivityPhotoEdit activity;

    public TextColorSelectListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialogInterface, int i, Integer[] numArr) {

        // Overlays that are not text are ignored, so no activity color state changes for them.
        if (activity.overlay instanceof TextOverlayView) {
            // The one picked color is stored as the selected, text and background color.
            activity.selectedColor = i;
            ((TextOverlayView) activity.overlay).applyGradient(i, activity.gradientColor, activity.gradientDirection);
            activity.backgroundView.setBackgroundColor(i);
            activity.textColor = i;
            activity.backgroundColor = i;
        }
    }
}
