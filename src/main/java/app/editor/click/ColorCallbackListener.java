/*
 * Binds a color-picker change listener to the photo-edit activity; the activity reference is set
 * once in the constructor and held in a final public field.
 */
package app.editor.click;

import com.flask.colorpicker.OnColorChangedListener;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Color callback whose onColorChanged method ignores the reported color.
 */
public class ColorCallbackListener implements OnColorChangedListener {
    public final ActivityPhotoEdit activity;

    public ColorCallbackListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {

    }
}
