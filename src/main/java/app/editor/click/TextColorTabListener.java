/*
 * Switches the editor to text-color mode: it closes the option panels, shows the color panel with
 * its colorNormal, colorGradient and withoutTextColor controls, previews the current textColor,
 * rebuilds the color list, sets editMode to TEXT_COLOR, highlights this tab's label and finally
 * calls setupTextColorPanel.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextColorTabListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextColorTabListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.closeOptionPanels(this.activity);
        this.activity.colorOptionPanel.setVisibility(View.VISIBLE);
        this.activity.textColorLayout.setVisibility(View.VISIBLE);
        this.activity.colorNormal.setVisibility(View.VISIBLE);
        this.activity.colorGradient.setVisibility(View.VISIBLE);
        this.activity.withoutTextColor.setVisibility(View.VISIBLE);
        this.activity.colorizePreview.setBackgroundColor(this.activity.textColor);
        this.activity.setupColorList();
        this.activity.editMode = ActivityPhotoEdit.EditMode.TEXT_COLOR;
        // The tints are reset before this label is tinted, so the reset does not clear the new
        // highlight.
        this.activity.resetTabTints();
        ViewTint.tint(this.activity.textColorLabel, this.activity.activeColor);
        ActivityPhotoEdit.setupTextColorPanel(this.activity);
    }
}
