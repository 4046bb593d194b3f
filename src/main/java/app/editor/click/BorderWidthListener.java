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
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // Progress 40 gives opacity 0.4; float division keeps fractions.
        editActivity.borderOpacity = (progress / (float) 100);
        // The old style must be captured before applyBorder, or undo would restore the new values.
        StrokeStyle oldStyle = new StrokeStyle();
        oldStyle.strokeColor = (((TextOverlayView) editActivity.currentOverlay).getColorBorder());
        oldStyle.outlined = (((TextOverlayView) editActivity.currentOverlay).internalModeBorder);
        oldStyle.strokeJoin = (((TextOverlayView) editActivity.currentOverlay).getJoinBorder());
        // Field names do not match their sources: shadowOffset holds miter, shadowRadius holds
        // transparency and strokeWidth holds radius; newStyle below uses the same mapping.
        oldStyle.shadowOffset = (((TextOverlayView) editActivity.currentOverlay).getMiterBorder());
        oldStyle.shadowRadius = (((TextOverlayView) editActivity.currentOverlay).getTransparencyBorder());
        oldStyle.strokeWidth = (((TextOverlayView) editActivity.currentOverlay).getRadiusBorder());
        ((TextOverlayView) editActivity.currentOverlay).applyBorder(editActivity.borderRadius, editActivity.borderOpacity, editActivity.borderColor, editActivity.borderJoin, editActivity.borderMiter, editActivity.borderEnabled);
        StrokeStyle newStyle = new StrokeStyle();
        newStyle.strokeColor = (editActivity.borderColor);
        newStyle.outlined = (editActivity.borderEnabled);
        newStyle.strokeJoin = (editActivity.borderJoin);
        newStyle.shadowOffset = (editActivity.borderMiter);
        newStyle.shadowRadius = (editActivity.borderOpacity);
        newStyle.strokeWidth = (editActivity.borderRadius);
        // One undo entry is recorded per progress change, so a drag produces many entries.
        editActivity.undoManager.record("TEXT_BORDER", oldStyle, newStyle, editActivity.currentOverlay);
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }
}
