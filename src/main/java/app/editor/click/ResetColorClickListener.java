/*
 * Clears the color on the current overlay according to the edit mode. In the two color modes an
 * image overlay gets a transparent background and a text overlay gets black text. In TEXT_BG_COLOR
 * the overlay's fill is replaced. Any other mode leaves the view untouched.
 */
package app.editor.click;

import android.graphics.Color;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

public class ResetColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public ResetColorClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.IMAGE_COLOR) {

            // The instanceof checks are false for a null currentView, so with nothing selected
            // neither color is changed.
            if (activity.currentView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.currentView).setBgColor(Color.TRANSPARENT);
            }

            if (activity.currentView instanceof TextOverlayView) {
                ((TextOverlayView) activity.currentView).setTextColor(Color.BLACK);
            }
        }

        // For a text background, the fill colour is made fully transparent white; a height of 0
        // is passed.
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_BG_COLOR) {
            int bgColor = ViewTint.withAlpha(Color.WHITE, 0.0);
            // The current shapeMode is passed through unchanged, so only the color and the last
            // argument are reset.
            activity.currentView.applyFill(bgColor, activity.shapeMode, 0.0F);
        }
    }
}
