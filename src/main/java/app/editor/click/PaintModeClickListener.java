/*
 * Switches the editor to the painting tool: it marks the panel type as PAINT, hides other tool
 * layouts, highlights the paint button and shows the painting layout while hiding both side option
 * views.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class PaintModeClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public PaintModeClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.panelType = ActivityPhotoEdit.PanelType.PAINT;

        activity.hideToolLayouts();
        // Tints are reset before btnPainting is tinted, so the reset cannot clear the new
        // highlight.
        activity.resetToolButtonTints();

        ViewTint.tint(activity.btnPainting, activity.activeColor);
        activity.paintingLayout.setVisibility(View.VISIBLE);
        activity.hideRightOption.setVisibility(View.GONE);
        activity.hideLeftOption.setVisibility(View.GONE);

        // Drawing starts off each time the paint panel opens, whatever mode was active before.
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);

        // currentView may be null when nothing is selected; its handles are hidden only if it
        // exists.
        if (activity.currentView != null) {
            activity.currentView.setControlItemsHidden(true);
        }
    }
}
