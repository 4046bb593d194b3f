/*
 * Calls closeOptionPanels before show3dPanel on each tap, so the panels closed by the first call
 * are not left open beside the 3D panel.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class Show3dPanelClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public Show3dPanelClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.show3dPanel();
    }
}
