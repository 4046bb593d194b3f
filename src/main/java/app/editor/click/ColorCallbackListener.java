package app.editor.click;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Color callback whose a method ignores the reported color.
 */
public class ColorCallbackListener implements c.b.a.f_2 {
    public final ActivityPhotoEdit activity;

    public ColorCallbackListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }
}
