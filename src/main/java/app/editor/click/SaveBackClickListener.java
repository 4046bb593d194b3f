/*
 * Ends the save screen on tap by calling finish, so the system returns to the activity below it in
 * the back stack.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivitySave;

public class SaveBackClickListener implements View.OnClickListener {
  public final ActivitySave activity;

  public SaveBackClickListener(ActivitySave activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
