/*
 * Positive-button handler of the colour picker dialog that routes the picked colour by the
 * activity's edit mode. Solid-colour modes recolour the selected text or image view. Gradient
 * modes replace one end of the stored gradient and reapply it. Every mode then updates the
 * preview, the activity's textColor and pickedColor, and appends the view to the drawing frame's
 * list.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

public class ColorPickedListener implements ColorPickerClickListener {
    public final ActivityPhotoEdit activity;

    public ColorPickedListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] values) {
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.IMAGE_COLOR) {
            if (activity.currentView instanceof TextOverlayView) {
                ((TextOverlayView) activity.currentView).setTextColor(color);
                ((TextOverlayView) activity.currentView).setTextFillColor(color);
            }
            if (activity.currentView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.currentView).setBgColor(color);
            }
        }
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIENT_START_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIENT_END_COLOR) {
            // The mode picks the end: TEXT_GRADIENT_END_COLOR replaces gradientEndColor and the
            // start mode replaces gradientStartColor, while the other end is kept. For example,
            // picking red in start mode with blue stored as the end gives a red-to-blue gradient.
            if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIENT_END_COLOR) {
                activity.gradientEndColor = color;
                activity.endColorButton.setBackgroundColor(color);
            } else {
                activity.gradientStartColor = color;
                activity.startColorButton.setBackgroundColor(color);
            }
            // The seek bar's seeds are rebuilt from both stored ends so it shows the updated pair.
            activity.gradientSeekBar.setColorSeeds(new int[]{activity.gradientStartColor, activity.gradientEndColor});
            if (activity.currentView instanceof TextOverlayView)
                ((TextOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
            if (activity.currentView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);

            }
        }

        activity.colorizePreview.setBackgroundColor(color);
        activity.textColor = color;
        activity.pickedColor = color;
        ActivityPhotoEdit.drawingFrame.addedViewList.add(activity.currentView);
    }
}
