/*
 * Handles a tap on the eraser tab: it closes open option panels, highlights the eraser tab and
 * toggles the shared brush drawing view between erasing and not drawing at all. It then shows the
 * eraser size slider and moves the given SeekBar to the brush view's current eraser size.
 */
package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class BrushEraserClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public final SeekBar seekBar;

    public BrushEraserClickListener(ActivityPhotoEdit act, SeekBar eraserSizeSeek) {
        activity = act;
        seekBar = eraserSizeSeek;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.resetTabTints();
        ViewTint.tint(activity.eraserText, activity.activeColor);

        // A second tap while already erasing switches drawing off
        if (ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getBrushDrawingMode() && activity.brushMode == 0) {
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        } else {
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(true);
            // A freshly enabled eraser takes its size from activity.brushWidth.
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushEraserSize(activity.brushWidth);
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().enableEraser();
        }

        // brushMode 0 is set even when drawing was just switched off, so the next tap finds
        // drawing mode false and turns erasing back on.
        activity.brushMode = 0;
        activity.eraserSeekLayout.setVisibility(View.VISIBLE);

        // The eraser size is truncated to int for the slider, e.g. 12.7 shows as 12.
        seekBar.setProgress((int) ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getEraserSize());
    }
}
