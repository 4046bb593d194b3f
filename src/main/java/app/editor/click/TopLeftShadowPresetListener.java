/*
 * Applies the top-left shadow preset to the selected text overlay. It highlights its button after
 * clearing the other direction tints, sets shadowPosition to SHADOW_TOP_LEFT with a base offset of
 * 75,75, then applies the shadow and records the change in editHistory. ShadowOffsetListener later
 * adds seek-bar progress to this base offset on both axes.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ShadowStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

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
        // Example: a later seek-bar progress of 5 moves the offset to 80,80.
        editor.shadowX = 75;
        editor.shadowY = 75;
        ShadowStyle oldShadow = new ShadowStyle();
        // The previous style is read before applyShadow, so the history entry holds what the
        // overlay looked like before; currentView must be a TextOverlayView.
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
