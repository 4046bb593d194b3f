/*
 * Opens the touching-tools layout that fits the editor's panelType, the text one for TEXT and the
 * image one for EXTRA, and hides hideLeftOption; the two Hide touching-tools listeners undo it.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShowTouchingToolsClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public ShowTouchingToolsClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        if (editActivity.panelType == ActivityPhotoEdit.PanelType.TEXT) {
            editActivity.touchingToolsLayout.setVisibility(View.VISIBLE);
        } else if (editActivity.panelType == ActivityPhotoEdit.PanelType.EXTRA) {
            editActivity.touchingToolsImageLayout.setVisibility(View.VISIBLE);
        }
        // For any other panelType no layout opens, yet hideLeftOption is still hidden.
        editActivity.hideLeftOption.setVisibility(View.GONE);
    }
}
