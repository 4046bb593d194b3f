package app.editor.click;

import android.annotation.SuppressLint;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;

/**
 * Opens the image color picker along with its panels.
 */
public class ImageColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public ImageColorClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;

    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        activity.colorTarget = ActivityPhotoEdit.ColorTarget.IMAGE_COLOR;
        // Panels are hidden first, then the five color panels are shown, so hideAllPanels must not
        // undo them.
        activity.hideAllPanels();
        ViewTint.applyTint(activity.colorToolButton, activity.accentColor);
        activity.showToolOptions();
        activity.textToolsPanel.setVisibility(View.VISIBLE);
        activity.colorSeekPanel.setVisibility(View.VISIBLE);
        activity.colorHuePanel.setVisibility(View.VISIBLE);
        activity.colorAlphaPanel.setVisibility(View.VISIBLE);
        activity.colorPreviewPanel.setVisibility(View.VISIBLE);
        // The shadow UI is refreshed before the picker opens.
        activity.refreshShadowUi();
        ActivityPhotoEdit.showColorPicker(activity);
    }
}
