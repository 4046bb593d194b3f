/*
 * Receives live wheel changes from the shadow colour dialog and ignores them, so nothing changes
 * until OK runs ShadowColorSelectListener.
 */
package app.editor.click;

import com.flask.colorpicker.OnColorChangedListener;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShadowColorChangeListener implements OnColorChangedListener {
    private final ActivityPhotoEdit editActivity;

    public ShadowColorChangeListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onColorChanged(int color) {
    }
}
