package app.editor.click;

import android.view.View;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Applies the top-left shadow preset and records the change for undo.
 */
public class TopLeftShadowPresetListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public TopLeftShadowPresetListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.resetShadowDirectionTints();
        ViewTint.tint(editor.shadowTopLeft, editor.activeColor);
        editor.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_LEFT;
        // Base offsets that ShadowOffsetListener later adds slider progress to for this direction.
        editor.shadowX = 75;
        editor.shadowY = 75;
        // Old values must be read before applyShadow replaces them.
        ItemGeometry oldGeo = new ItemGeometry();
        oldGeo.angle = ((TextOverlayView) editor.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) editor.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) editor.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) editor.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) editor.currentView).getyShadow();

        ((TextOverlayView) editor.currentView).applyShadow(editor.shadowRadius, editor.shadowColor,
                editor.shadowTransparency, editor.shadowX, editor.shadowY);

        ItemGeometry newGeo = new ItemGeometry();
        newGeo.angle = editor.shadowRadius;
        newGeo.zOrder = editor.shadowColor;
        newGeo.alpha = editor.shadowTransparency;
        newGeo.width = editor.shadowX;
        newGeo.height = editor.shadowY;
        editor.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, editor.currentView);
    }
}
