/*
 * Click handler that opens the colour panel in text background mode. It closes the other option
 * panels, shows the background colour layout, fill-mode bar and withoutTextColor view, tints the
 * background label, and refreshes the colour list.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextBgColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextBgColorClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.colorOptionPanel.setVisibility(View.VISIBLE);
        activity.bgColorLayout.setVisibility(View.VISIBLE);
        activity.fillModeBar.setVisibility(View.VISIBLE);
        activity.withoutTextColor.setVisibility(View.VISIBLE);

        activity.resetTabTints();
        ViewTint.tint(activity.bgColorLabel, activity.activeColor);

        activity.setupColorList();

        // TEXT_BG_COLOR matches neither mode branch in ColorPickedListener or
        // ColorAlphaSeekListener, so there a pick only updates the shared preview and colour
        // fields.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_BG_COLOR;
    }
}
