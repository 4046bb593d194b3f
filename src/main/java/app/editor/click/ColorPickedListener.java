package app.editor.click;

import android.content.DialogInterface;

import c.b.a.k.a_2;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

/**
 * Applies a confirmed picker color according to the current edit mode.
 */
public class ColorPickedListener implements a_2 {
    public final ActivityPhotoEdit activity;

    public ColorPickedListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialog, int color, Integer[] values) {
        // Solid modes set the color directly on text or image overlays.
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.IMAGE_COLOR) {
            if (activity.selectedView instanceof TextOverlayView) {
                ((TextOverlayView) activity.selectedView).setTextColor(color);
                ((TextOverlayView) activity.selectedView).setTxtColor2(color);
            }
            if (activity.selectedView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.selectedView).setBgColor(color);
            }
        }
        if (activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIANT_START_COLOR || activity.editMode == ActivityPhotoEdit.EditMode.TEXT_GRADIANT_END_COLOR) {
            // Both gradient modes write the start color, so the end color is unchanged here.
            activity.gradientStartColor = color;
            activity.startColorView.setBackgroundColor(color);
            activity.gradientSeekBar.setColorSeeds(new int[]{activity.gradientStartColor, activity.gradientEndColor});
            if (activity.selectedView instanceof TextOverlayView)
                ((TextOverlayView) activity.selectedView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
            if (activity.selectedView instanceof ImageOverlayView) {
                ((ImageOverlayView) activity.selectedView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);

            }
        }

        // The preview and stored colors update in every mode, so the next picker opens on this
        // color.
        activity.colorPreview.setBackgroundColor(color);
        activity.pickerColor = color;
        activity.selectedColor = color;
        ActivityPhotoEdit.editSession.changedViews.add(activity.selectedView);
    }
}
