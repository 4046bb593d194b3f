package app.editor.click;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Applies the picked seek-bar color to the preview and as the gradient base of the current
 * overlay.
 */
public class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final ActivityPhotoEdit activity;

    public ColorChangeListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onColorChangeListener(int position, int alpha, int color) {
        activity.selectedColor = color;
        activity.colorBackground.setBackgroundColor(color);
        // Exactly one branch runs for a text or an image overlay; any other overlay type only gets
        // the preview update.
        if (activity.overlayView instanceof TextOverlayView) {
            ((TextOverlayView) activity.overlayView).applyGradient(activity.selectedColor, activity.gradientStartColor, activity.gradientEndColor);
        }
        if (activity.overlayView instanceof ImageOverlayView) {
            ((ImageOverlayView) activity.overlayView).applyGradient(activity.selectedColor, activity.gradientStartColor, activity.gradientEndColor);
        }
        // The overlay is added on every color change, so the same view can appear in addedViews
        // many times.
        ActivityPhotoEdit.brushManager.addedViews.add(activity.overlayView);
    }
}
