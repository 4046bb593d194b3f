/*
 * Maps seek bar progress onto four gradient directions, repaints the selected text or image
 * overlay with the stored start and end colours, and keeps that overlay listed in the frame's
 * addedViewList.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class GradientDirectionListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public GradientDirectionListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // Quarters of the range: 0–25 gives 0, 26–50 gives 1, 51–75 gives 2, 76–100 gives 3, so
        // progress 60 gives 2. A value above 100 matches no branch and keeps the previous
        // direction.
        if (progress <= 25) {
            editActivity.gradientDirection = (0);
        } else if (progress > 25 && progress <= 50) {
            editActivity.gradientDirection = (1);
        } else if (progress > 50 && progress <= 75) {
            editActivity.gradientDirection = (2);
        } else if (progress > 75 && progress <= 100) {
            editActivity.gradientDirection = (3);
        }

        // Each overlay type has its own applyGradient; any other selection is not repainted, but
        // the list step below still runs.
        if (editActivity.currentView instanceof TextOverlayView) {
            ((TextOverlayView) editActivity.currentView).applyGradient(editActivity.gradientStartColor, editActivity.gradientEndColor, editActivity.gradientDirection);
        }
        if (editActivity.currentView instanceof ImageOverlayView) {
            ((ImageOverlayView) editActivity.currentView).applyGradient(editActivity.gradientStartColor, editActivity.gradientEndColor, editActivity.gradientDirection);
        }
        // The overlay is listed once, however many positions a drag passes.
        if (!ActivityPhotoEdit.drawingFrame.addedViewList.contains(editActivity.currentView)) {
            ActivityPhotoEdit.drawingFrame.addedViewList.add(editActivity.currentView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
