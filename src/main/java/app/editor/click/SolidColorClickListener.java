/*
 * Opens the solid colour screen from the main screen; unlike the about listener, it does not
 * finish the main screen, which stays on the back stack.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;
import com.renvonex.android.photoeditor.view.activity.ActivitySolidColor;

public class SolidColorClickListener implements View.OnClickListener {
  public final ActivityMain activity;

  public SolidColorClickListener(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity, ActivitySolidColor.class));
  }
}
