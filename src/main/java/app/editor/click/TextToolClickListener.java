package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;

/**
 * Switches the tool panels to text mode and turns off drawing and editing.
 */
public class TextToolClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextToolClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.panelType = ActivityPhotoEdit.PanelType.TEXT;
        // Text options are made visible while the image and brush options are hidden.
        activity.showTextTools();
        activity.showTextPanel();

        ViewTint.applyTint(activity.textToolButton, activity.accentColor);
        activity.textOptions.setVisibility(View.VISIBLE);
        activity.imageOptions.setVisibility(View.GONE);
        activity.brushOptions.setVisibility(View.GONE);
        activity.setEditingEnabled(false);
        // Brush drawing is turned off so that touches do not draw while the text panel is open.
        ActivityPhotoEdit.toolsView.getBrushDrawingView().setBrushDrawingMode(false);
        // The overlay can be null when nothing is selected yet.
        if (activity.overlay != null) {
            activity.overlay.setControlItemsHidden(true);
        }
    }
}
