package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Closes the option panels and opens the 3D rotation panel.
 */
public class EditToolClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public EditToolClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.show3dPanel();
    }
}
