package app.editor.click;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Colour change callback that ignores every value it receives.
 */
public class ColorChangeListener2 implements c.b.a.f_2 {
    private final ActivityPhotoEdit editActivity;

    public ColorChangeListener2(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void a(int arg0) {
    }
}
