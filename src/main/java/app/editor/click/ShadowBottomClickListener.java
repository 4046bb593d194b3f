/*
 * Click handler that sets the selected text overlay's shadow to the bottom direction and records
 * the change for undo. It tints only this direction button, stores fixed offsets on the activity,
 * snapshots the view's shadow, applies the activity's shadow settings, and records the old and new
 * snapshots under TEXT_SHADOW.
 */
package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ShadowStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShadowBottomClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final ActivityPhotoEdit activity;

    public ShadowBottomClickListener(ActivityPhotoEdit activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        seekBar.setProgress(2);
        activity.resetShadowDirectionTints();
        ViewTint.tint(activity.shadowBottom, activity.activeColor);
        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM;
        // The offsets for this direction are fixed at 55 and 40 and stay on the activity, so later
        // shadow changes start from them.
        activity.shadowX = 55;
        activity.shadowY = 40;

        //old shadow values
        ShadowStyle oldShadow = new ShadowStyle();
        // Old values are read before applyShadow, otherwise undo would store the new shadow.
        oldShadow.radius = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) activity.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) activity.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) activity.currentView).getyShadow();

        // set new shadow
        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius, activity.shadowColor, activity.shadowTransparency, activity.shadowX, activity.shadowY);

        //new shadow values
        ShadowStyle newShadow = new ShadowStyle();
        // Radius, colour and transparency come from the activity's current settings; this click
        // changes only the offsets.
        newShadow.radius = activity.shadowRadius;
        newShadow.color = activity.shadowColor;
        newShadow.transparency = activity.shadowTransparency;
        newShadow.offsetX = activity.shadowX;
        newShadow.offsetY = activity.shadowY;

        // The entry holds both snapshots and the view, so the history can put either state back on
        // that view. The casts above require the selected view to be a TextOverlayView.
        activity.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, activity.currentView);

    }
}
