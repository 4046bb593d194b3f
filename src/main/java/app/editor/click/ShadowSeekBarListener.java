/*
 * Turns the shadow transparency slider into shadow updates. Each progress change sets
 * activity.shadowTransparency and reads the current text overlay's shadow. It then applies the
 * activity's radius, color and new transparency while keeping the overlay's offsets, and records
 * the before and after states in editHistory.
 */
package app.editor.click;

import android.widget.SeekBar;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ShadowStyle;
import app.ui.overlay.TextOverlayView;

public class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit activity;


    public ShadowSeekBarListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division; a progress of 40 gives 0.4.
        activity.shadowTransparency = progress / 100f;


        // The old shadow is read before applyShadow so that the undo action has the earlier
        // values.
        ShadowStyle oldShadow = new ShadowStyle();
        // currentView must be a non-null TextOverlayView here; any other value makes this cast or
        // call throw.
        oldShadow.radius = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) activity.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) activity.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) activity.currentView).getyShadow();


        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius,
                activity.shadowColor,
                activity.shadowTransparency,
                oldShadow.offsetX,
                oldShadow.offsetY);


        ShadowStyle newShadow = new ShadowStyle();
        newShadow.radius = activity.shadowRadius;
        newShadow.color = activity.shadowColor;
        newShadow.transparency = activity.shadowTransparency;
        // Offsets are copied from the old state, so the record differs from it only in radius,
        // color and transparency.
        newShadow.offsetX = oldShadow.offsetX;
        newShadow.offsetY = oldShadow.offsetY;

        // fromUser is not checked, so every progress change, including ones set from code, adds a
        // record.
        activity.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, activity.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
