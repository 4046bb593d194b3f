package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.StrokeStyle;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Seek bar listener that sets border opacity from 0..100 progress and records an undoable
 * TEXT_BORDER change.
 */
public class BorderWidthListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public BorderWidthListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 40 gives opacity 0.4; float division keeps fractions.
        editActivity.borderTransparency = progress / 100f;
        // The old style must be captured before applyBorder, or undo would restore the new values.
        StrokeStyle oldStyle = new StrokeStyle();
        oldStyle.strokeColor = ((TextOverlayView) editActivity.currentView).getColorBorder();
        oldStyle.outlined = ((TextOverlayView) editActivity.currentView).internalModeBorder;
        oldStyle.strokeJoin = ((TextOverlayView) editActivity.currentView).getJoinBorder();
        // Field names do not match their sources: shadowOffset holds miter, shadowRadius holds
        // transparency and strokeWidth holds radius; newStyle below uses the same mapping.
        oldStyle.shadowOffset = ((TextOverlayView) editActivity.currentView).getMiterBorder();
        oldStyle.shadowRadius = ((TextOverlayView) editActivity.currentView).getTransparencyBorder();
        oldStyle.strokeWidth = ((TextOverlayView) editActivity.currentView).getRadiusBorder();
        ((TextOverlayView) editActivity.currentView).applyBorder(editActivity.borderWidth, editActivity.borderTransparency, editActivity.borderColor, editActivity.borderJoin, editActivity.borderMiter, editActivity.internalBorder);
        StrokeStyle newStyle = new StrokeStyle();
        newStyle.strokeColor = editActivity.borderColor;
        newStyle.outlined = editActivity.internalBorder;
        newStyle.strokeJoin = editActivity.borderJoin;
        newStyle.shadowOffset = editActivity.borderMiter;
        newStyle.shadowRadius = editActivity.borderTransparency;
        newStyle.strokeWidth = editActivity.borderWidth;
        // One undo entry is recorded per progress change, so a drag produces many entries.
        editActivity.editHistory.record("TEXT_BORDER", oldStyle, newStyle, editActivity.currentView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
