package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ItemGeometry;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

/**
 * Turns on the text shadow tool with preset offsets and records the change for undo.
 */
public class TextShadowClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public TextShadowClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.colorOptionPanel.setVisibility(View.VISIBLE);
        activity.shadowLayout.setVisibility(View.VISIBLE);
        activity.withoutShadow.setVisibility(View.VISIBLE);
        activity.shadowDirectionBar.setVisibility(View.VISIBLE);
        // Hidden after the shadow panels are shown, so hideAllPanels must not touch these four
        // panels or they vanish again.
        activity.hideAllPanels();
        ViewTint.tint(activity.shadowLabel, activity.activeColor);
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_SHADOW_COLOR;

        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_LEFT;
        activity.setupColorList();
        activity.colorizePreview.setBackgroundColor(activity.shadowColor);

        // Preset offsets of 75 on both axes replace any earlier values each time the tool is
        // opened.
        activity.shadowX = 75;
        activity.shadowY = 75;

        // The overlay's shadow is read before applyShadow changes it, giving the "before" state
        // for undo. ItemGeometry fields are reused: angle holds radius, zOrder color, alpha
        // transparency, width x and height y.
        ItemGeometry oldGeo = new ItemGeometry();
        oldGeo.angle = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldGeo.zOrder = ((TextOverlayView) activity.currentView).getShadowColor();
        oldGeo.alpha = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldGeo.width = ((TextOverlayView) activity.currentView).getxShadow();
        oldGeo.height = ((TextOverlayView) activity.currentView).getyShadow();


        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius,
                activity.shadowColor,
                activity.shadowTransparency,
                activity.shadowX,
                activity.shadowY);


        // The "after" state uses the same field mapping as the "before" state, so undo can restore
        // either one.
        ItemGeometry newGeo = new ItemGeometry();

        newGeo.angle = activity.shadowRadius;
        newGeo.zOrder = activity.shadowColor;
        newGeo.alpha = activity.shadowTransparency;
        newGeo.width = activity.shadowX;
        newGeo.height = activity.shadowY;

        activity.editHistory.record("TEXT_SHADOW", oldGeo, newGeo, activity.currentView);

    }

}
