package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Shows or hides touchingViewOptionLayout and closes the character and line spacing panels on every click.
 */
public class ToggleViewClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public ToggleViewClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        // The tint set here is overwritten in both branches below.
        ViewTint.tint(editActivity.moveOptionImage, editActivity.activeColor);
        editActivity.charSpaceLayout.setVisibility(View.GONE);
        editActivity.lineSpaceLayout.setVisibility(View.GONE);
        if (editActivity.touchingViewOptionLayout.getVisibility() == View.VISIBLE) {
            editActivity.touchingViewOptionLayout.setVisibility(View.GONE);
            // Hiding uses inactiveColor and showing uses activeColor, so the icon tint tracks the panel
            // state.
            ViewTint.tint(editActivity.moveOptionImage, editActivity.inactiveColor);
        } else {
            editActivity.touchingViewOptionLayout.setVisibility(View.VISIBLE);
            ViewTint.tint(editActivity.moveOptionImage, editActivity.activeColor);
        }
    }
}
