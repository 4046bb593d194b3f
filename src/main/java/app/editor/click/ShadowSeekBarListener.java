package app.editor.click;

import android.widget.SeekBar;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ItemGeometry;
import app.ui.overlay.TextOverlayView;

/**
 * Slider for shadow transparency, where every change is recorded for undo.
 */
public class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit activity;


    public ShadowSeekBarListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..100 maps to 0.0..1.0, for example 40 gives 0.4.
        activity.shadowTransparency = progress / 100f;


        // The old shadow is read before applyShadow so that the undo action has the earlier
        // values. The same field mapping as the shadow button is used: angle=radius, zOrder=color,
        // alpha=transparency, width=x, height=y.
        ItemGeometry oldGeo = new ItemGeometry();
        oldGeo.angle = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) activity.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) activity.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) activity.currentView).getyShadow();


        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius,
                activity.shadowColor,
                activity.shadowTransparency,
                oldGeo.width,
                oldGeo.height);


        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = activity.shadowRadius;
        newGeo.zOrder = activity.shadowColor;
        newGeo.alpha = activity.shadowTransparency;
        newGeo.width = oldGeo.width;
        newGeo.height = oldGeo.height;

        // One undo action is added on every progress change, including changes not made by the
        // user, so one drag adds many entries.
        activity.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, activity.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
