package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Puts the text shadow at the centre position (50, 50) and records the change in history so it can
 * be undone.
 */
public class ShadowCenterListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public final SeekBar seekBar;

    public ShadowCenterListener(ActivityPhotoEdit activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // Resets the shadow seek bar to 2 each time a preset position is picked.
        this.seekBar.setProgress(2);
        this.activity.resetShadowDirectionTints();
        ViewTint.tintText(this.activity.shadowLabel, this.activity.activeColor);
        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_CENTER;
        activity.shadowX = 50;
        activity.shadowY = 50;
        // The old shadow values must be read from the overlay before applyShadow, or the history
        // entry would hold the new values twice.
        ItemGeometry oldGeo = new ItemGeometry();
        // ItemGeometry fields are reused as plain slots: angle holds radius, zOrder colour, alpha
        // transparency, width x and height y.
        oldGeo.angle = ((TextOverlayView) this.activity.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) this.activity.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) this.activity.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) this.activity.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) this.activity.currentView).getyShadow();
        ((TextOverlayView) this.activity.currentView).applyShadow(activity.shadowRadius, activity.shadowColor, activity.shadowTransparency, activity.shadowX, activity.shadowY);
        // The new values are read from the activity fields just applied, so undo and redo pair
        // each value with the same slot.
        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = activity.shadowRadius;
        newGeo.zOrder = activity.shadowColor;
        newGeo.alpha = activity.shadowTransparency;
        newGeo.width = activity.shadowX;
        newGeo.height = activity.shadowY;
        activity.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, activity.currentView);
    }
}
