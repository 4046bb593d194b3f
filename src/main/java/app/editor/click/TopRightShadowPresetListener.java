package app.editor.click;

import android.view.View;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Applies the top-right shadow preset and records the change for undo.
 */
public class TopRightShadowPresetListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public TopRightShadowPresetListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.resetSelection();
        ViewTint.applyTint(editor.topRightShadowButton, editor.tintColor);
        editor.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_RIGHT;
        // Base offsets; for top-right the slider subtracts progress from x and adds it to y.
        editor.shadowX = 40;
        editor.shadowY = 70;

        // Snapshot taken before applyShadow so undo restores the earlier shadow.
        ItemGeometry oldGeo = new ItemGeometry();
        oldGeo.angle = ((TextOverlayView) editor.overlayView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) editor.overlayView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) editor.overlayView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) editor.overlayView).getxShadow();
        oldGeo.height = ((TextOverlayView) editor.overlayView).getyShadow();

        ((TextOverlayView) editor.overlayView).applyShadow(editor.shadowRadius, editor.shadowColor,
                editor.shadowTransparency, editor.shadowX, editor.shadowY);

        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = editor.shadowRadius;
        newGeo.zOrder = editor.shadowColor;
        newGeo.alpha = editor.shadowTransparency;
        newGeo.width = editor.shadowX;
        newGeo.height = editor.shadowY;
        editor.history.record("TEXT_SHADOW", oldGeo, newGeo, editor.overlayView);
    }
}
