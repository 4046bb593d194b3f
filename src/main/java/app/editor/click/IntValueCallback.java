package app.editor.click;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Integer callback that ignores every value it receives.
 */
public class IntValueCallback implements c.b.a.f_2 {
  public final ActivityPhotoEdit activity;

  public IntValueCallback(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void a(int value) {
  }
}
