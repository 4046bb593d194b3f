/*
 * Applies the bottom-left shadow preset to the selected text overlay and records the change in the
 * edit history. On click it resets the seek bar to 2, clears the direction tints and highlights
 * shadowBottomLeft, and stores the direction and offsets 70 and 40 on the activity. It then
 * snapshots the overlay's current shadow, applies the activity's shadow settings with the new
 * offsets, and records the old and new values as a TEXT_SHADOW entry.
 */
package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ShadowStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShadowBottomLeftListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public final SeekBar seekBar;

    public ShadowBottomLeftListener(ActivityPhotoEdit activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        this.seekBar.setProgress(2);
        this.activity.resetShadowDirectionTints();
        ViewTint.tint(this.activity.shadowBottomLeft, this.activity.activeColor);
        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_LEFT;
        activity.shadowX = 70;
        activity.shadowY = 40;
        ShadowStyle oldShadow = new ShadowStyle();
        // activity.currentView must be a TextOverlayView, or these casts throw ClassCastException;
        // the old values are read before applyShadow so they hold the shadow being replaced.
        oldShadow.radius = ((TextOverlayView) this.activity.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) this.activity.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) this.activity.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) this.activity.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) this.activity.currentView).getyShadow();
        ((TextOverlayView) this.activity.currentView).applyShadow(activity.shadowRadius, activity.shadowColor, activity.shadowTransparency, activity.shadowX, activity.shadowY);
        ShadowStyle newShadow = new ShadowStyle();
        newShadow.radius = activity.shadowRadius;
        newShadow.color = activity.shadowColor;
        newShadow.transparency = activity.shadowTransparency;
        newShadow.offsetX = activity.shadowX;
        newShadow.offsetY = activity.shadowY;
        activity.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, activity.currentView);
    }
}
