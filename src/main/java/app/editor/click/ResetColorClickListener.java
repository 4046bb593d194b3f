package app.editor.click;

import android.graphics.Color;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

/**
 * Resets the color for the current color target.
 */
public class ResetColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public ResetColorClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // For text or image targets, an image background becomes transparent and text becomes
        // black.
        if (activity.colorTarget == ActivityPhotoEdit.ColorTarget.TEXT_COLOR || activity.colorTarget == ActivityPhotoEdit.ColorTarget.IMAGE_COLOR) {

            if (activity.overlay instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.overlay).setBgColor(Color.TRANSPARENT);
            }

            if (activity.overlay instanceof TextOverlayView) {
                ((TextOverlayView) activity.overlay).setTextColor(Color.BLACK);
            }
        }

        // For a text background, the gradient start is made fully transparent white; a direction
        // of 0 is passed.
        if (activity.colorTarget == ActivityPhotoEdit.ColorTarget.TEXT_BG_COLOR) {
            // An alpha factor of 0.0 makes the color fully transparent.
            int bgColor = ViewTint.withAlpha(Color.WHITE, 0.0);
            activity.overlay.applyGradient(bgColor, activity.gradientColor, 0.0F);
        }
    }
}
