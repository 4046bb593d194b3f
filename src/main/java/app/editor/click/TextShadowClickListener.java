/*
 * Opens the text shadow panel and applies a starting shadow. The shadow views are shown, the
 * shadow tab is highlighted, edit mode becomes TEXT_SHADOW_COLOR, the direction is reset to
 * top-left and the offsets to 75 and 75. The current text overlay then gets the activity's radius,
 * color and transparency with those offsets, and the change is recorded for undo.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ShadowStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

public class TextShadowClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public TextShadowClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // Panels are closed before the shadow views are shown, so views from another tool don't
        // stay visible beside them.
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.colorOptionPanel.setVisibility(View.VISIBLE);
        activity.shadowLayout.setVisibility(View.VISIBLE);
        activity.withoutShadow.setVisibility(View.VISIBLE);
        activity.shadowDirectionBar.setVisibility(View.VISIBLE);
        activity.resetTabTints();
        ViewTint.tint(activity.shadowLabel, activity.activeColor);
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_SHADOW_COLOR;

        activity.shadowPosition = ActivityPhotoEdit.ShadowDirection.SHADOW_TOP_LEFT;
        activity.setupColorList();
        // The preview shows the stored shadowColor, the same value applied to the overlay below.
        activity.colorizePreview.setBackgroundColor(activity.shadowColor);

        activity.shadowX = 75;
        activity.shadowY = 75;

        // The overlay's shadow is read before applyShadow changes it, giving the "before" state
        // for undo.
        ShadowStyle oldShadow = new ShadowStyle();
        // currentView must be a non-null TextOverlayView; otherwise this cast or call throws.
        oldShadow.radius = ((TextOverlayView) activity.currentView).getRadiusShadow();
        oldShadow.color = ((TextOverlayView) activity.currentView).getShadowColor();
        oldShadow.transparency = ((TextOverlayView) activity.currentView).getTransparencyShadow();
        oldShadow.offsetX = ((TextOverlayView) activity.currentView).getxShadow();
        oldShadow.offsetY = ((TextOverlayView) activity.currentView).getyShadow();


        ((TextOverlayView) activity.currentView).applyShadow(activity.shadowRadius,
                activity.shadowColor,
                activity.shadowTransparency,
                activity.shadowX,
                activity.shadowY);


        ShadowStyle newShadow = new ShadowStyle();

        newShadow.radius = activity.shadowRadius;
        newShadow.color = activity.shadowColor;
        newShadow.transparency = activity.shadowTransparency;
        newShadow.offsetX = activity.shadowX;
        // Offsets come from the activity fields set above, so each click records 75 and 75
        // whatever the overlay had before.
        newShadow.offsetY = activity.shadowY;

        // Uses the same "TEXT_SHADOW" key as ShadowSeekBarListener, so slider and button changes
        // share one history type.
        activity.editHistory.record("TEXT_SHADOW", oldShadow, newShadow, activity.currentView);

    }

}
