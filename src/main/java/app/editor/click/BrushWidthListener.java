/*
 * Sets the brush width from seek bar progress and passes it to the brush drawing view, first
 * resetting the frame colour from the stored brush colour and alpha.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class BrushWidthListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public BrushWidthListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // Raw progress is the size with no scaling; progress 0 gives size 0.
        editActivity.brushWidth = (progress);
        ActivityPhotoEdit.drawingFrame.setColor(ViewTint.withAlpha(editActivity.brushColor, editActivity.brushAlpha));
        // Here the width goes straight to the brush view, while BrushColorSelectListener uses
        // drawingFrame.setStrokeWidth.
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushSize(editActivity.brushWidth);
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }
}
