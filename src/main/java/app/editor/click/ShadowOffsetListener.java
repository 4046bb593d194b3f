package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.ItemGeometry;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Turns slider progress into a shadow offset around the base point set by the last chosen shadow
 * preset.
 */
public class ShadowOffsetListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit editor;

    public ShadowOffsetListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stays 0,0 if shadowPosition matches none of the directions below.
        int offsetX = 0;
        int offsetY = 0;
        // Each direction adds or subtracts progress on each axis; with shadowX 75, shadowY 75 and
        // progress 10, top-left gives 85, 85.
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP) {
            offsetX = editor.shadowX;
            offsetY = editor.shadowY + progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM) {
            offsetX = editor.shadowX;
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

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_LEFT) {
            offsetX = editor.shadowX + progress;
            offsetY = editor.shadowY + progress;
        }
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_RIGHT) {
            offsetX = editor.shadowX - progress;
            offsetY = editor.shadowY - progress;
        }
        // Repeats the top-right case above with the same result, so removing either block changes
        // nothing.
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_RIGHT) {
            offsetX = editor.shadowX - progress;
            offsetY = editor.shadowY + progress;
        }

        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM_LEFT) {
            offsetX = editor.shadowX + progress;
            offsetY = editor.shadowY - progress;
        }
        if (editor.shadowPosition == ActivityPhotoEdit.ShadowDirection.SHADOW_CENTER) {
            offsetX = editor.shadowX;
            offsetY = editor.shadowY;
        }

        // Captures the overlay's current shadow before applyShadow overwrites it; ItemGeometry
        // fields are reused, with angle holding radius, zOrder color, alpha transparency, and
        // width and height the offsets.
        ItemGeometry oldGeo = new ItemGeometry();
        oldGeo.angle = ((TextOverlayView) editor.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) editor.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) editor.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) editor.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) editor.currentView).getyShadow();

        ((TextOverlayView) editor.currentView)
                .applyShadow(
                        editor.shadowRadius,
                        editor.shadowColor,
                        editor.shadowTransparency,
                        offsetX,
                        offsetY);

        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = editor.shadowRadius;
        newGeo.zOrder = editor.shadowColor;
        newGeo.alpha = editor.shadowTransparency;
        newGeo.width = offsetX;
        newGeo.height = offsetY;

        // Old and new snapshots go to history under the same key the preset listeners use.
        editor.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, editor.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
