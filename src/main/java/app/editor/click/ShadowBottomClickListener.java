package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Applies the bottom shadow preset (offset 55, 40) to the selected text and records it for undo.
 */
public class ShadowBottomClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final ActivityPhotoEdit activity;

    public ShadowBottomClickListener(ActivityPhotoEdit activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // Resets the shadow slider to the preset's starting value.
        seekBar.setProgress(2);
        activity.resetShadowDirectionTints();
        ViewTint.tint(activity.shadowBottom, activity.activeColor);
        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_BOTTOM;
        activity.shadowX = 55;
        activity.shadowY = 40;

        //old shadow values
        ItemGeometry oldGeo = new ItemGeometry();
        // Old values are read before applyShadow, otherwise undo would store the new shadow. The
        // geometry fields are reused as slots: angle holds radius, zOrder color, alpha
        // transparency, width and height the x and y offsets.
        oldGeo.angle = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) activity.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) activity.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) activity.currentView).getyShadow();

        // set new shadow
        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius, activity.shadowColor, activity.shadowTransparency, activity.shadowX, activity.shadowY);

        //new shadow values
        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = activity.shadowRadius;
        newGeo.zOrder = activity.shadowColor;
        newGeo.alpha = activity.shadowTransparency;
        newGeo.width = activity.shadowX;
        newGeo.height = activity.shadowY;

        // The selected view must be a TextOverlayView or the casts above throw.
        activity.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, activity.currentView);

    }
}
