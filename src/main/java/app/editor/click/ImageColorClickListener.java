/*
 * Puts the editor into IMAGE_COLOR mode and opens its color panel: the color-shapes tab is
 * highlighted, other option panels are hidden, and the color list and text color panel are set up.
 */
package app.editor.click;

import android.annotation.SuppressLint;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;

public class ImageColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public ImageColorClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        activity.editMode = ActivityPhotoEdit.EditMode.IMAGE_COLOR;
        // Tab tints are reset first, then the five color panels are shown.
        activity.resetTabTints();
        // Tinting comes after resetTabTints, so the color-shapes tab is the only one left
        // highlighted.
        ViewTint.tint(activity.colorShapesText, activity.activeColor);
        // Other option panels are hidden before the color views are made visible, so none of them
        // stays on screen beside the color panel.
        activity.hideOptionPanels();
        activity.colorOptionPanel.setVisibility(View.VISIBLE);
        activity.textColorLayout.setVisibility(View.VISIBLE);
        activity.colorNormal.setVisibility(View.VISIBLE);
        activity.colorGradient.setVisibility(View.VISIBLE);
        activity.withoutTextColor.setVisibility(View.VISIBLE);
        activity.setupColorList();
        ActivityPhotoEdit.setupTextColorPanel(activity);
    }
}
