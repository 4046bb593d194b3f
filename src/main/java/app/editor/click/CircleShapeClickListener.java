/*
 * Switches the selected text overlay's background fill to the circle shape, highlights the circle
 * button and reapplies the current fill color and height with that shape. currentView is cast
 * without a check, so it must be a text overlay when this runs.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit.FillMode;

public class CircleShapeClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public CircleShapeClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Set shapeMode first: applyFill below reads the updated value.
        activity.shapeMode = FillMode.CIRCLE;
        // Tints are reset before the circle button is highlighted, so the reset cannot undo that
        // highlight.
        activity.resetFillModeTints();
        ViewTint.tint(activity.fillCircle, activity.activeColor);
        ((TextOverlayView) activity.currentView).applyFill(activity.bgFillColor, activity.shapeMode, activity.bgFillHeightPercent);
    }
}
