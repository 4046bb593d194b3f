package app.editor.click;

import android.view.View;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Applies the top-shadow preset and records shadow changes for undo.
 */
public class TopShadowPresetListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public TopShadowPresetListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.resetShadowDirectionTints();
        // Marks this preset button as selected after resetShadowDirectionTints clears the others.
        ViewTint.tint(editor.shadowTop, editor.activeColor);
        editor.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_TOP;
        // Base offsets for the top direction; the slider adds progress to shadowY only.
        editor.shadowX = 60;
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
