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
        // Hides the other panels first so that only the text-editing panels shown below stay
        // visible.
        ActivityPhotoEdit.hideOtherPanels(this.activity);
        this.activity.colorPanel.setVisibility(0);
        this.activity.sizePanel.setVisibility(View.VISIBLE);
        this.activity.fontPanel.setVisibility(View.VISIBLE);
        this.activity.shadowPanel.setVisibility(View.VISIBLE);
        this.activity.alignPanel.setVisibility(View.VISIBLE);
        this.activity.colorPreview.setBackgroundColor(this.activity.selectedColor);
        this.activity.refreshColorPanel();
        // The mode is set before updatePreview so the preview is drawn for TEXT_COLOR.
        this.activity.editMode = ActivityPhotoEdit.EditMode.TEXT_COLOR;
        this.activity.updatePreview();
        ViewTint.applyTint((View) this.activity.tintTarget, this.activity.tintColor);
        ActivityPhotoEdit.resetSelection(this.activity);
    }
}
