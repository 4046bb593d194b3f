/*
 * Takes each color picked on the color seek bar as the gradient start color, shows it in the
 * preview swatch and reapplies the gradient to the selected overlay, whether it is text or image.
 */
package app.editor.click;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final ActivityPhotoEdit activity;

    public ColorChangeListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onColorChangeListener(int position, int alpha, int color) {
        // Only the start color changes here; end color and direction are reused as stored in the
        // activity.
        activity.gradientStartColor = color;
        activity.colorizePreview.setBackgroundColor(color);
        // A current view that is neither a text nor an image overlay gets no gradient, but still
        // keeps the new start color.
        if (activity.currentView instanceof TextOverlayView) {
            ((TextOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
        }
        if (activity.currentView instanceof ImageOverlayView) {
            ((ImageOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
        }
        // The current view is added to the frame's shared addedViewList on every color change
        // event.
        ActivityPhotoEdit.drawingFrame.addedViewList.add(activity.currentView);
    }
}
