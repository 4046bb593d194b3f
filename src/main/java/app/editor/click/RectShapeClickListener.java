/*
 * Click handler that switches the selected text overlay's background fill to the rectangle shape
 * and highlights the rectangle button.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class RectShapeClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public RectShapeClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shape type is set before applyFill, which reads it; the selected view must be a
        // TextOverlayView.
        activity.shapeMode = ActivityPhotoEdit.FillMode.RECT;
        // All fill-mode buttons are reset first, so only the rectangle button keeps the active
        // tint; the fill reuses the activity's current colour and height percent.
        activity.resetFillModeTints();
        ViewTint.tint(activity.fillRect, activity.activeColor);
        ((TextOverlayView) activity.currentView).applyFill(activity.bgFillColor, activity.shapeMode, activity.bgFillHeightPercent);

    }
}
