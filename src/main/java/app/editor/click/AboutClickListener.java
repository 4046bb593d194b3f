/*
 * Opens the about screen from the main screen, then finishes the main screen so it is not left on
 * the back stack behind it.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityAbout;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class AboutClickListener implements View.OnClickListener {
  public final ActivityMain activity;

  public AboutClickListener(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ActivityAbout.class);
    activity.startActivity(intent);
    // Runs after startActivity, so the about screen is already launching when this one closes.
    activity.finish();
  }
}
