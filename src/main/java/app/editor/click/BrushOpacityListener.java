/*
 * Applies seek-bar movement to the shared drawing frame as brush opacity. It also pushes the
 * activity's current colour and width, so all three brush settings are applied again on every
 * change.
 */
package app.editor.click;

import android.widget.SeekBar;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class BrushOpacityListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public BrushOpacityListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100 turns the bar position into a fraction, so progress 50 stores 0.5, which
        // brush toggling later uses as the colour's alpha.
        editActivity.brushAlpha = progress / 100f;
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setOpacity(progress);
        // Here the colour is set without the opacity alpha, unlike BrushWidthListener, which
        // applies it.
        ActivityPhotoEdit.drawingFrame.setColor(editActivity.brushColor);
        // Width is reapplied from the activity field so the brush size stays as chosen while only
        // opacity moves.
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushSize(editActivity.brushWidth);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
