package app.editor.click;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Implements c.b.a.f_2 with an empty a(int), so each call does nothing.
 */
public class EmptyColorListener implements c.b.a.f_2 {

    public final ActivityPhotoEdit activity;

    public EmptyColorListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void a(int i) {
    }
}
