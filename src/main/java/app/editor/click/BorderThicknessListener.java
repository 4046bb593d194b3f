/*
 * Each progress call snapshots the overlay's six border properties, applies the activity's border
 * settings with the new width, and hands the old and new StrokeStyle to the edit history. fromUser
 * is ignored, so progress set from code also becomes a history entry.
 */
package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.StrokeStyle;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Seek bar listener that sets border width from progress and records an undoable TEXT_BORDER
 * change.
 */
public class BorderThicknessListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public BorderThicknessListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is used as the width with no scaling, so 0 gives no border.
        editActivity.borderWidth = progress;
        // The old style is read from the overlay, not the activity fields, because borderWidth
        // already holds this step's width.
        StrokeStyle oldStyle = new StrokeStyle();
        oldStyle.strokeColor = ((TextOverlayView) editActivity.currentView).getColorBorder();
        oldStyle.outlined = ((TextOverlayView) editActivity.currentView).internalModeBorder;
        oldStyle.strokeJoin = ((TextOverlayView) editActivity.currentView).getJoinBorder();
        oldStyle.miter = ((TextOverlayView) editActivity.currentView).getMiterBorder();
        oldStyle.transparency = ((TextOverlayView) editActivity.currentView).getTransparencyBorder();
        oldStyle.strokeWidth = ((TextOverlayView) editActivity.currentView).getWidthBorder();
        ((TextOverlayView) editActivity.currentView).applyBorder(editActivity.borderWidth, editActivity.borderTransparency, editActivity.borderColor, editActivity.borderJoin, editActivity.borderMiter, editActivity.internalBorder);
        // Built from the same activity fields passed to applyBorder; after a drag step from width
        // 4 to 5 with nothing else changed, old and new differ only in width, 4 and 5.
        StrokeStyle newStyle = new StrokeStyle();
        newStyle.strokeColor = editActivity.borderColor;
        newStyle.outlined = editActivity.internalBorder;
        newStyle.strokeJoin = editActivity.borderJoin;
        newStyle.miter = editActivity.borderMiter;
        newStyle.transparency = editActivity.borderTransparency;
        newStyle.strokeWidth = editActivity.borderWidth;
        // Keyed with the overlay, so the entry is tied to the view it changed.
        editActivity.editHistory.record("TEXT_BORDER", oldStyle, newStyle, editActivity.currentView);
    }

    /**
     * Neither the start nor the end of a drag does anything, so no single entry marks a whole
     * drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
