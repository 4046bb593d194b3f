/*
 * Passes seek bar progress unchanged as the eraser size of the brush drawing view, and turns on
 * the eraser only while brushMode is 0.
 */
package app.editor.click;

import android.widget.SeekBar;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class EraserSizeListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public EraserSizeListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int size, boolean fromUser) {
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushEraserSize(size);
        // In other brush modes the size is stored on the view but the current tool stays.
        if (editActivity.brushMode == 0) {
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().enableEraser();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
