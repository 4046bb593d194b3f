/*
 * Turns a seek bar's progress into a text shadow offset for the selected overlay. The base offset
 * comes from editor.shadowX and shadowY, which the direction preset listeners set, and the current
 * shadowPosition decides which way progress moves each axis. Every progress change, whether from
 * the user or not, applies the shadow to currentView and records the old and new style in
 * editor.editHistory.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.ShadowStyle;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShadowOffsetListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit editor;

    public ShadowOffsetListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any position that none of the branches below match leaves the offset at 0,0, whatever
        // the base offset is.
        int offsetX = 0;
        int offsetY = 0;
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP) {
            offsetX = editor.shadowX;
            offsetY = editor.shadowY + progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM) {
            offsetX = editor.shadowX;
            offsetY = editor.shadowY - progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_RIGHT) {
            // Example: after the top-right preset (shadowX 40, shadowY 70), a progress of 10 gives
            // offsetX 30 and offsetY 80.
            offsetX = editor.shadowX - progress;
            offsetY = editor.shadowY + progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_LEFT) {
            offsetX = editor.shadowX + progress;
            offsetY = editor.shadowY - progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_LEFT) {
            offsetX = editor.shadowX + progress;
            offsetY = editor.shadowY + progress;
        }
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_RIGHT) {
            offsetX = editor.shadowX - progress;
            offsetY = editor.shadowY - progress;
        }
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_RIGHT) {
            offsetX = editor.shadowX - progress;
            offsetY = editor.shadowY + progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_LEFT) {
            offsetX = editor.shadowX + progress;
            offsetY = editor.shadowY - progress;
        }
        // CENTER ignores progress and keeps the base offset as it is.
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_CENTER) {
            offsetX = editor.shadowX;
            offsetY = editor.shadowY;
        }

        // Captures the overlay's current shadow before applyShadow overwrites it.
        ShadowStyle oldShadow = new ShadowStyle();
        // currentView must be a TextOverlayView here; any other view makes each cast throw
        // ClassCastException.
        oldShadow.radius = ((TextOverlayView) editor.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) editor.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) editor.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) editor.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) editor.currentView).getyShadow();

        ((TextOverlayView) editor.currentView)
                .applyShadow(
                        editor.shadowRadius,
                        editor.shadowColor,
                        editor.shadowTransparency,
                        offsetX,
                        offsetY);

        ShadowStyle newShadow = new ShadowStyle();
        // Radius, color and transparency come from the editor fields unchanged; only the offsets
        // depend on progress.
        newShadow.radius = editor.shadowRadius;
        newShadow.color = editor.shadowColor;
        newShadow.transparency = editor.shadowTransparency;
        newShadow.offsetX = offsetX;
        newShadow.offsetY = offsetY;

        // This runs on each progress callback, so one drag records a separate history entry for
        // each step.
        editor.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, editor.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
