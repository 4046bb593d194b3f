/*
 * Seek bar listener that turns progress into an alpha fraction and applies it to the activity's
 * selected view, according to the activity's edit mode. In solid-colour modes a text view gets its
 * text colour with that alpha, and an image view gets the fraction as its view alpha. In gradient
 * modes both stored gradient colours get the alpha and the gradient is reapplied. Each change also
 * appends the view to the shared drawing frame's list.
 */
package app.editor.click;

import android.util.Log;
import android.widget.SeekBar;

import app.photoedit.util.ViewTint;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit activity;

    public ColorAlphaSeekListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.IMAGE_COLOR) {
            if (activity.currentView instanceof TextOverlayView) {
                // Progress is divided by 100, so a progress of 40 gives 0.4, and the one resulting
                // colour goes to both the text colour and the fill colour.
                int color = ViewTint.withAlpha(((TextOverlayView) activity.currentView).getTextColor(), progress / 100f);
                ((TextOverlayView) activity.currentView).setTextColor(color);
                ((TextOverlayView) activity.currentView).setTextFillColor(color);
            }
            if (activity.currentView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.currentView).getBgColor();
                ViewTint.withAlpha(((ImageOverlayView) activity.currentView).getBgColor(), progress / 100f);
                ((ImageOverlayView) activity.currentView).setAlpha(progress / 100f);
            }
        }
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIENT_START_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIENT_END_COLOR) {
            double alpha = progress / 100f;
            // Only these local copies get the new alpha; the activity's gradientStartColor and
            // gradientEndColor keep their values, so the colour buttons still show the picked
            // colours.
            int startColor = ViewTint.withAlpha(activity.gradientStartColor, alpha);
            int endColor = ViewTint.withAlpha(activity.gradientEndColor, alpha);
            Log.i("START0", activity.gradientStartColor + "");
            Log.i("START0", activity.gradientEndColor + "");
            Log.i("START1", startColor + "");
            Log.i("STARTE1ND", endColor + "");
            if (activity.currentView instanceof TextOverlayView) {
                ((TextOverlayView) activity.currentView).applyGradient(startColor, endColor, activity.gradientDirection);
            }
            if (activity.currentView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.currentView).applyGradient(startColor, endColor, activity.gradientDirection);
            }
        }
        // This runs in every mode, including modes that match neither branch above.
        ActivityPhotoEdit.drawingFrame.addedViewList.add(activity.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
