package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Shows or hides toggleView and closes the stroke and opacity panels on every click.
 */
public class ToggleViewClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public ToggleViewClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        // The tint set here is overwritten in both branches below.
        ViewTint.applyTint(editActivity.toolIcon, editActivity.toolTint);
        editActivity.strokePanel.setVisibility(View.GONE);
        editActivity.opacityPanel.setVisibility(View.GONE);
        if (editActivity.toggleView.getVisibility() == View.VISIBLE) {
            editActivity.toggleView.setVisibility(View.GONE);
            // Hiding uses activeTint and showing uses toolTint, so the icon tint tracks the panel
            // state.
            ViewTint.applyTint(editActivity.toolIcon, editActivity.activeTint);
        } else {
            editActivity.toggleView.setVisibility(View.VISIBLE);
            ViewTint.applyTint(editActivity.toolIcon, editActivity.toolTint);
        }
    }
}
