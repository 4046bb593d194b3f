/*
 * Click handler that sets the selected text overlay's shadow to the bottom-right direction. It
 * tints only this button, stores this direction's offsets on the activity, applies the activity's
 * shadow settings, and records before and after snapshots in the edit history under TEXT_SHADOW.
 */
package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ShadowStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShadowBottomRightClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final ActivityPhotoEdit activity;

    public ShadowBottomRightClickListener(ActivityPhotoEdit activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        seekBar.setProgress(2);
        activity.resetShadowDirectionTints();
        ViewTint.tint(activity.shadowBottomRight, activity.activeColor);
        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_RIGHT;
        // This direction uses offsets 35 and 40, the bottom button 55 and 40, so only the x offset
        // differs between the two.
        activity.shadowX = 35;
        activity.shadowY = 40;

        //old shadow values
        ShadowStyle oldShadow = new ShadowStyle();
        // The snapshot is taken before applyShadow so the history gets the previous shadow; each
        // cast requires the selected view to be a TextOverlayView.
        oldShadow.radius = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) activity.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) activity.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) activity.currentView).getyShadow();


        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius, activity.shadowColor, activity.shadowTransparency, activity.shadowX, activity.shadowY);

        //new shadow values
        ShadowStyle newShadow = new ShadowStyle();
        // Only the offsets come from this click; radius, colour and transparency are the
        // activity's current values.
        newShadow.radius = activity.shadowRadius;
        newShadow.color = activity.shadowColor;
        newShadow.transparency = activity.shadowTransparency;
        newShadow.offsetX = activity.shadowX;
        newShadow.offsetY = activity.shadowY;

        activity.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, activity.currentView);

    }
}
