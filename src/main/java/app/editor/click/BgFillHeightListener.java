/*
 * Maps seek bar progress to a fill height fraction and repaints the selected text overlay's fill
 * with the stored colour and shape mode.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Sets the fill height from the seek bar and repaints the fill.
 */
public class BgFillHeightListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityPhotoEdit activity;

    public BgFillHeightListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 50 gives 0.5; the cast makes the division floating point, since integer
        // division would give 0 for every value below 100. The cast that follows needs currentView
        // to be a TextOverlayView.
        activity.bgFillHeightPercent = (float) progress / 100;
        ((TextOverlayView) activity.currentView).applyFill(activity.bgFillColor, activity.shapeMode, activity.bgFillHeightPercent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
