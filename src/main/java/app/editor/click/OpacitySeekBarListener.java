/*
 * Applies the seek bar's position as the opacity of the selected text overlay's background fill,
 * keeping its current color, shape and height; currentView must be a text overlay for the cast.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit activity;

    public OpacitySeekBarListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 40 gives 0.4; the float cast keeps the division from being integer, which would
        // give 0 for any progress below 100.
        float opacity = (float) progress / 100;
        // Opacity is applied through the color's alpha; bgFillColor and bgFillHeightPercent stay unchanged.
        int opacityColor = ViewTint.withAlpha(activity.bgFillColor, opacity);
        ((TextOverlayView) activity.currentView).applyFill(opacityColor, activity.shapeMode, activity.bgFillHeightPercent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
