package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Seek bar listener that sets brush width from progress and reapplies the colour with the current
 * opacity.
 */
public class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public StrokeWidthListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editActivity.brushWidth = progress;
        // The colour is reapplied so the opacity alpha stays in place after a width change.
        ActivityPhotoEdit.drawingFrame.setColor(ViewTint.withAlpha(editActivity.brushColor, editActivity.brushAlpha));
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushSize(editActivity.brushWidth);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
