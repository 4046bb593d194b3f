/*
 * Hides touchingToolsLayout, the layout ShowTouchingToolsClickListener opens for the TEXT
 * panelType, and restores hideLeftOption; the image variant does the same for
 * touchingToolsImageLayout.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class HideTouchingToolsClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public HideTouchingToolsClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        editActivity.touchingToolsLayout.setVisibility(View.GONE);
        editActivity.hideLeftOption.setVisibility(View.VISIBLE);
    }
}
