package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Eraser button: toggles erasing and syncs the size seek bar.
 */
public class BrushEraserClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public final SeekBar seekBar;

    public BrushEraserClickListener(ActivityPhotoEdit act, SeekBar seekB) {
        activity = act;
        seekBar = seekB;
    }

    @Override
    public void onClick(View v) {
        // Reset panels first, so only the eraser panel is shown afterwards.
        ActivityPhotoEdit.resetPanels(activity);
        activity.hideTextControls();
        ViewTint.applyTint((View) activity.eraserIcon, activity.activeColor);

        // A second tap while already erasing switches drawing off
        if (ActivityPhotoEdit.brushManager.getBrushDrawingView().getBrushDrawingMode() && activity.brushMode == 0) {
            ActivityPhotoEdit.brushManager.getBrushDrawingView().setBrushDrawingMode(false);
        } else {
            // Drawing mode must be on before the eraser size is set and the eraser is enabled.
            ActivityPhotoEdit.brushManager.getBrushDrawingView().setBrushDrawingMode(true);
            ActivityPhotoEdit.brushManager.getBrushDrawingView().setBrushEraserSize(activity.strokeWidth);
            ActivityPhotoEdit.brushManager.getBrushDrawingView().enableEraser();
        }

        // brushMode 0 marks eraser mode; the check above relies on this value.
        activity.brushMode = 0;
        activity.eraserPanel.setVisibility(View.VISIBLE);

        // The seek bar shows the eraser size truncated to an int.
        seekBar.setProgress((int) ActivityPhotoEdit.brushManager.getBrushDrawingView().getEraserSize());
    }
}
