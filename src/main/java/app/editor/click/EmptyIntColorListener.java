package app.editor.click;

import com.flask.colorpicker.OnColorChangedListener;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Implements OnColorChangedListener with an empty onColorChanged(int), so each call does nothing.
 */
public class EmptyIntColorListener implements OnColorChangedListener {
    public final ActivityPhotoEdit activity;

    public EmptyIntColorListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onColorChanged(int color) {
    }
}
