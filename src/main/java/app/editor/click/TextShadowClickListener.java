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
        ActivityPhotoEdit.resetEditState(activity);
        activity.textToolsPanel.setVisibility(View.VISIBLE);
        activity.shadowSliderPanel.setVisibility(View.VISIBLE);
        activity.shadowTogglePanel.setVisibility(View.VISIBLE);
        activity.shadowColorPanel.setVisibility(View.VISIBLE);
        // Hidden after the shadow panels are shown, so hideAllPanels must not touch these four
        // panels or they vanish again.
        activity.hideAllPanels();
        ViewTint.applyTint(activity.shadowButton, activity.accentColor);
        activity.colorTarget = ActivityPhotoEdit.ColorTarget.TEXT_SHADOW_COLOR;

        activity.shadowPosition = ActivityPhotoEdit.ShadowPosition.SHADOW_TOP_LEFT;
        activity.refreshShadowUi();
        activity.backgroundView.setBackgroundColor(activity.shadowColor);

        // Preset offsets of 75 on both axes replace any earlier values each time the tool is
        // opened.
        activity.shadowX = 75;
        activity.shadowY = 75;

        // The overlay's shadow is read before applyShadow changes it, giving the "before" state
        // for undo. ItemGeometry fields are reused: angle holds radius, zOrder color, alpha
        // transparency, width x and height y.
        ItemGeometry state = new ItemGeometry();
        state.angle = ((TextOverlayView) activity.overlay).getRadiusShadow();
        state.zOrder = ((TextOverlayView) activity.overlay).getShadowColor();
        state.alpha = ((TextOverlayView) activity.overlay).getTransparencyShadow();
        state.width = ((TextOverlayView) activity.overlay).getxShadow();
        state.height = ((TextOverlayView) activity.overlay).getyShadow();


        ((TextOverlayView) activity.overlay).applyShadow(activity.shadowRadius,
                activity.shadowColor,
                activity.shadowTransparency,
                activity.shadowX,
                activity.shadowY);


        // The "after" state uses the same field mapping as the "before" state, so undo can restore
        // either one.
        ItemGeometry savedState2 = new ItemGeometry();

        savedState2.angle = activity.shadowRadius;
        savedState2.zOrder = activity.shadowColor;
        savedState2.alpha = activity.shadowTransparency;
        savedState2.width = activity.shadowX;
        savedState2.height = activity.shadowY;

        activity.undoManager.addAction("TEXT_SHADOW", state, savedState2, activity.overlay);

    }

}
