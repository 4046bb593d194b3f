package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens every color panel for editing the text background.
 */
public class TextBgColorClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextBgColorClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.selectColorOption(activity);
        activity.colorLayout.setVisibility(View.VISIBLE);
        activity.colorPaletteLayout.setVisibility(View.VISIBLE);
        activity.colorPickerLayout.setVisibility(View.VISIBLE);
        activity.solidColorLayout.setVisibility(View.VISIBLE);

        // Clears other button tints first so only this button shows as active.
        activity.resetColorButtons();
        ViewTint.applyTint((View) activity.textBgColorButton, activity.activeTint);

        activity.updateColorPanel();

        // Mode is set last; later color picks go by this value.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_BG_COLOR;
    }
}
