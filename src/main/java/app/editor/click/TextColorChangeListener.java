/*
 * Gets live wheel changes from the text colour dialog and discards them; only the OK listener
 * applies a colour.
 */
package app.editor.click;

import com.flask.colorpicker.OnColorChangedListener;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextColorChangeListener implements OnColorChangedListener {
  public final ActivityPhotoEdit activity;

  public TextColorChangeListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onColorChanged(int color) {
  }
}
