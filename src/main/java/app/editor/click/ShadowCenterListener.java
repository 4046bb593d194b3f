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
        ActivityPhotoEdit activityPhotoEdit = this.activity;
        activityPhotoEdit.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_CENTER;
        activityPhotoEdit.shadowX = 50;
        activityPhotoEdit.shadowY = 50;
        // The old shadow values must be read from the overlay before applyShadow, or the history
        // entry would hold the new values twice.
        ItemGeometry shadowInstance1 = new ItemGeometry();
        // ItemGeometry fields are reused as plain slots: angle holds radius, zOrder colour, alpha
        // transparency, width x and height y.
        shadowInstance1.angle = ((TextOverlayView) this.activity.currentView).getRadiusShadow();
        shadowInstance1.zOrder = ((TextOverlayView) this.activity.currentView).getShadowColor();
        shadowInstance1.alpha = ((TextOverlayView) this.activity.currentView).getTransparencyShadow();
        shadowInstance1.width = ((TextOverlayView) this.activity.currentView).getxShadow();
        shadowInstance1.height = ((TextOverlayView) this.activity.currentView).getyShadow();
        TextOverlayView textOverlayView = (TextOverlayView) this.activity.currentView;
        ActivityPhotoEdit activityPhotoEdit2 = this.activity;
        textOverlayView.applyShadow(activityPhotoEdit2.shadowRadius, activityPhotoEdit2.shadowColor, activityPhotoEdit2.shadowTransparency, activityPhotoEdit2.shadowX, activityPhotoEdit2.shadowY);
        // The new values are read from the activity fields just applied, so undo and redo pair
        // each value with the same slot.
        ItemGeometry shadowInstance2 = new ItemGeometry();
        ActivityPhotoEdit activityPhotoEdit3 = this.activity;
        shadowInstance2.angle = activityPhotoEdit3.shadowRadius;
        shadowInstance2.zOrder = activityPhotoEdit3.shadowColor;
        shadowInstance2.alpha = activityPhotoEdit3.shadowTransparency;
        shadowInstance2.width = activityPhotoEdit3.shadowX;
        shadowInstance2.height = activityPhotoEdit3.shadowY;
        activityPhotoEdit3.editHistory.record("TEXT_SHADOW", shadowInstance1, shadowInstance2, activityPhotoEdit3.currentView);
    }
}
