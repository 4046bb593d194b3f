package app.editor.click;

import android.widget.SeekBar;

import app.photoedit.util.StrokeStyle;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Seek bar listener that sets border radius from progress and records an undoable TEXT_BORDER
 * change.
 */
public class BorderRadiusListener implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPhotoEdit editActivity;

    public BorderRadiusListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // The raw progress is used as the radius with no scaling, so 0 gives no radius.
        editActivity.borderRadius = (progress);
        // Capture the current border before applyBorder overwrites it; swapping the order would
        // make undo a no-op.
        StrokeStyle oldStyle = new StrokeStyle();
        oldStyle.strokeColor = (((TextOverlayView) editActivity.currentOverlay).getColorBorder());
        oldStyle.outlined = (((TextOverlayView) editActivity.currentOverlay).internalModeBorder);
        oldStyle.strokeJoin = (((TextOverlayView) editActivity.currentOverlay).getJoinBorder());
        oldStyle.shadowOffset = (((TextOverlayView) editActivity.currentOverlay).getMiterBorder());
        oldStyle.shadowRadius = (((TextOverlayView) editActivity.currentOverlay).getTransparencyBorder());
        // Field names do not match: strokeWidth holds radius, shadowRadius holds transparency and
        // shadowOffset holds miter, as in newStyle.
        oldStyle.strokeWidth = (((TextOverlayView) editActivity.currentOverlay).getRadiusBorder());
        ((TextOverlayView) editActivity.currentOverlay).applyBorder(editActivity.borderRadius, editActivity.borderOpacity, editActivity.borderColor, editActivity.borderJoin, editActivity.borderMiter, editActivity.borderEnabled);
        StrokeStyle newStyle = new StrokeStyle();
        newStyle.strokeColor = (editActivity.borderColor);
        newStyle.outlined = (editActivity.borderEnabled);
        newStyle.strokeJoin = (editActivity.borderJoin);
        newStyle.shadowOffset = (editActivity.borderMiter);
        newStyle.shadowRadius = (editActivity.borderOpacity);
        newStyle.strokeWidth = (editActivity.borderRadius);
        // Each progress change records a separate undo entry.
        editActivity.undoManager.record("TEXT_BORDER", oldStyle, newStyle, editActivity.currentOverlay);
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }
}
