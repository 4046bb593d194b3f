package app.editor.click;

import android.util.Log;
import android.widget.SeekBar;

import app.photoedit.util.ViewTint;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Maps the slider (0–100) to alpha, e.g. progress 50 gives 0.5.
 */
public class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit activity;

    public ColorAlphaSeekListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.IMAGE_COLOR) {
            if (activity.selectedView instanceof TextOverlayView) {
                // Alpha is applied to the view's current text color, keeping its RGB.
                int color = ViewTint.withAlpha(((TextOverlayView) activity.selectedView).getTextColor(), progress / 100f);
                ((TextOverlayView) activity.selectedView).setTextColor(color);
            }
            if (activity.selectedView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.selectedView).getBgColor();
                ViewTint.withAlpha(((ImageOverlayView) activity.selectedView).getBgColor(), progress / 100f);
                ((ImageOverlayView) activity.selectedView).setAlpha(progress / 100f);
            }
        }
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIANT_START_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIANT_END_COLOR) {
            // Gradient alpha is built from the stored endpoint colors, so earlier slider moves do
            // not compound.
            double alpha = progress / 100f;
            int startColor = ViewTint.applyAlpha(activity.gradientStartColor, alpha);
            int endColor = ViewTint.applyAlpha(activity.gradientEndColor, alpha);
            Log.i("START0", activity.gradientStartColor + "");
            Log.i("START0", activity.gradientEndColor + "");
            Log.i("START1", startColor + "");
            Log.i("STARTE1ND", endColor + "");
            if (activity.selectedView instanceof TextOverlayView) {
                ((TextOverlayView) activity.selectedView).applyGradient(startColor, endColor, activity.gradientDirection);
            }
            if (activity.selectedView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.selectedView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
            }
        }
        // Marks the view as changed for the session whatever the mode.
        ActivityPhotoEdit.editSession.changedViews.add(activity.selectedView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
