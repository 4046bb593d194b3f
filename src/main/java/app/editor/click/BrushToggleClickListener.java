package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the brush panel and flips brush drawing mode, then syncs the size seek bar with the
 * current brush size.
 */
public class BrushToggleClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;
    private final SeekBar seekBar;

    public BrushToggleClickListener(ActivityPhotoEdit editActivity, SeekBar seekBar) {
        this.editActivity = editActivity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 stops EraserSizeListener from making its extra call while resizing.
        editActivity.brushMode = 1;
        editActivity.hideOptionPanels();
        editActivity.brushLayout.setVisibility(View.VISIBLE);
        editActivity.colorOptionPanel.setVisibility(View.VISIBLE);
        editActivity.editMode = ActivityPhotoEdit.EditMode.BRUSH_COLOR;
        editActivity.resetTabTints();
        ViewTint.tint(editActivity.brushText, editActivity.activeColor);
        editActivity.setupColorList();

        // The toggle restores the white label and plain icon when switching off, and applies the
        // colour with opacity alpha and the width when switching on.
        // From the eraser it switches the brush on.
        if (ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getBrushDrawingMode() && !ActivityPhotoEdit.drawingFrame.getBrushDrawingView().eraserMode) {
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
            editActivity.brushText.setTextColor(editActivity.getResources().getColor(R.color.white));
            editActivity.brushText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_brush, 0, 0);
        } else {
            ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(true);
            ActivityPhotoEdit.drawingFrame.setColor(ViewTint.withAlpha(editActivity.brushColor, editActivity.brushAlpha));
            ActivityPhotoEdit.drawingFrame.setStrokeWidth(editActivity.brushWidth);
        }
        editActivity.colorOptionPanel.setVisibility(View.VISIBLE);
        // Progress is truncated to int, so a fractional brush size such as 12.7 shows as 12.
        seekBar.setProgress((int) ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getBrushSize());
    }
}
