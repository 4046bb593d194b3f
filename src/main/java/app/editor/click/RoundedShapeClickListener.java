/*
 * Switches the selected text overlay's background fill to the rounded shape, highlights the
 * rounded button and reapplies the current fill color and height with that shape. currentView is
 * cast without a check, so it must be a text overlay when this runs.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit.FillMode;

public class RoundedShapeClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public RoundedShapeClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Set shapeMode first: applyFill below reads the updated value.
        activity.shapeMode = FillMode.ROUNDED;
        // Tints are reset before the rounded button is highlighted, so the reset cannot undo that
        // highlight.
        activity.resetFillModeTints();
        ViewTint.tint(activity.fillRounded, activity.activeColor);
        ((TextOverlayView) activity.currentView).applyFill(activity.bgFillColor, activity.shapeMode, activity.bgFillHeightPercent);
    }
}
