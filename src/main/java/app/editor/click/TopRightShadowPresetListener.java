/*
 * Applies the top-right shadow preset to the selected text overlay. It clears the direction tints,
 * highlights the top-right button, sets shadowPosition to SHADOW_TOP_RIGHT with a base offset of
 * 40,70, applies that offset with the editor's current radius, color and transparency, and records
 * the old and new styles in editHistory.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ShadowStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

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
        // ShadowOffsetListener subtracts progress from this X and adds it to this Y, so a progress
        // of 10 gives 30,80.
        editor.shadowX = 40;
        editor.shadowY = 70;

        ShadowStyle oldShadow = new ShadowStyle();
        // This is read before applyShadow so that the recorded old style is the overlay's previous
        // shadow; it fails with ClassCastException if currentView is not a TextOverlayView.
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
        editor.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, editor.currentView);
    }
}
