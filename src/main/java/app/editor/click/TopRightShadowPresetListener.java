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
        editor.resetShadowDirectionTints();
        ViewTint.tint(editor.shadowTopRight, editor.activeColor);
        editor.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_RIGHT;
        // Base offsets; for top-right the slider subtracts progress from x and adds it to y.
        editor.shadowX = 40;
        editor.shadowY = 70;

        // Snapshot taken before applyShadow so undo restores the earlier shadow.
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
