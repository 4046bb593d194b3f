/*
 * Sets the editor's shadow state to the top direction with a base offset of 60,70 and pushes it
 * onto the selected text overlay, taking radius, color and transparency from the editor's shadow
 * fields. ShadowOffsetListener later moves this same base offset: for SHADOW_TOP it keeps X and
 * adds the seek-bar progress to Y.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ShadowStyle;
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
        // Example: a progress of 15 on the offset seek bar then gives 60,85.
        editor.shadowX = 60;
        editor.shadowY = 70;

        ShadowStyle oldShadow = new ShadowStyle();
        // The overlay's existing shadow is captured first so the history entry can hold the
        // previous style; currentView must be a TextOverlayView, or each cast throws.
        oldShadow.radius = ((TextOverlayView) editor.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) editor.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) editor.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) editor.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) editor.currentView).getyShadow();

        ((TextOverlayView) editor.currentView).applyShadow(editor.shadowRadius, editor.shadowColor,
                editor.shadowTransparency, editor.shadowX, editor.shadowY);

        ShadowStyle newShadow = new ShadowStyle();
        newShadow.radius = editor.shadowRadius;
        newShadow.color = editor.shadowColor;
        newShadow.transparency = editor.shadowTransparency;
        newShadow.offsetX = editor.shadowX;
        newShadow.offsetY = editor.shadowY;
        // The new style repeats the values just applied, so the recorded entry matches what the
        // overlay now shows.
        editor.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, editor.currentView);
    }
}
