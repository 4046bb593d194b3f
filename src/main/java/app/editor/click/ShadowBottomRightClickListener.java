package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Same as the bottom preset but with offset 35, 40.
 */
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
        activity.shadowX = 35;
        activity.shadowY = 40;

        //old shadow values
        ItemGeometry oldGeo = new ItemGeometry();
        // Captured before applyShadow so undo restores the previous shadow; field mapping matches
        // the bottom preset.
        oldGeo.angle = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) activity.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) activity.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) activity.currentView).getyShadow();


        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius, activity.shadowColor, activity.shadowTransparency, activity.shadowX, activity.shadowY);

        //new shadow values
        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = activity.shadowRadius;
        newGeo.zOrder = activity.shadowColor;
        newGeo.alpha = activity.shadowTransparency;
        newGeo.width = activity.shadowX;
        newGeo.height = activity.shadowY;

        // Recorded under the same key as the other shadow presets.
        activity.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, activity.currentView);

    }
}
