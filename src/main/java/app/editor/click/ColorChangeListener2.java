package app.editor.click;

import com.flask.colorpicker.OnColorChangedListener;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Colour change callback that ignores every value it receives.
 */
public class ColorChangeListener2 implements OnColorChangedListener {
    private final ActivityPhotoEdit editActivity;

    public ColorChangeListener2(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onColorChanged(int color) {
    }
}
