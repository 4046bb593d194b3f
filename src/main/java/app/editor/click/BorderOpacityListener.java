/*
 * Turns seek bar progress into a border transparency, reapplies the whole border of the selected
 * text overlay, and records the change in the edit history with the overlay's style from before
 * and after. Each progress step makes its own record, so one drag yields many.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.StrokeStyle;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class BorderOpacityListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public BorderOpacityListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // Progress 40 gives 0.4; dividing by a float keeps the fraction.
        editActivity.borderTransparency = (progress / (float) 100);
        // Read from the overlay before applyBorder overwrites it, so the recorded old style holds
        // the values in effect before this step.
        StrokeStyle oldStyle = new StrokeStyle();
        oldStyle.strokeColor = (((TextOverlayView) editActivity.currentView).getColorBorder());
        oldStyle.outlined = (((TextOverlayView) editActivity.currentView).internalModeBorder);
        oldStyle.strokeJoin = (((TextOverlayView) editActivity.currentView).getJoinBorder());
        oldStyle.miter = (((TextOverlayView) editActivity.currentView).getMiterBorder());
        oldStyle.transparency = (((TextOverlayView) editActivity.currentView).getTransparencyBorder());
        oldStyle.strokeWidth = (((TextOverlayView) editActivity.currentView).getWidthBorder());
        ((TextOverlayView) editActivity.currentView).applyBorder(editActivity.borderWidth, editActivity.borderTransparency, editActivity.borderColor, editActivity.borderJoin, editActivity.borderMiter, editActivity.internalBorder);
        // Mirrors the arguments just passed to applyBorder rather than values read back from the
        // overlay.
        StrokeStyle newStyle = new StrokeStyle();
        newStyle.strokeColor = (editActivity.borderColor);
        newStyle.outlined = (editActivity.internalBorder);
        newStyle.strokeJoin = (editActivity.borderJoin);
        newStyle.miter = (editActivity.borderMiter);
        newStyle.transparency = (editActivity.borderTransparency);
        newStyle.strokeWidth = (editActivity.borderWidth);
        // The same TEXT_BORDER key is used by the thickness listener, so both seek bars record one
        // change type.
        editActivity.editHistory.record("TEXT_BORDER", oldStyle, newStyle, editActivity.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }
}
