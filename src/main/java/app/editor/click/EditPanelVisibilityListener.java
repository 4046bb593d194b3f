/*
 * Reopens the editing panel that matches the editor's current panelType, then hides
 * hideRightOption on every click, so the side option control goes away once a panel is showing
 * again.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class EditPanelVisibilityListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public EditPanelVisibilityListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // TEXT, PAINT and EXTRA each map to one layout; any other panelType shows no panel here
        // but still hides hideRightOption below.
        if (editor.panelType == ActivityPhotoEdit.PanelType.TEXT) {
            editor.writingLayout.setVisibility(View.VISIBLE);
        } else {
            if (editor.panelType == ActivityPhotoEdit.PanelType.PAINT) {
                editor.paintingLayout.setVisibility(View.VISIBLE);
            } else {
                if (editor.panelType == ActivityPhotoEdit.PanelType.EXTRA) {
                    editor.extraLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        editor.hideRightOption.setVisibility(View.GONE);
    }
}
