/*
 * Shows a short coming soon toast on the main screen; the click does nothing else.
 */
package app.editor.click;

import android.view.View;
import android.widget.Toast;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class ComingSoonMainListener implements View.OnClickListener {
  public final ActivityMain activity;

  public ComingSoonMainListener(ActivityMain activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The toast is built on the shared G.context, while its text comes from this activity's
    // resources.
    Toast.makeText(
            G.context,
            activity.getString(R.string.txt_comming_soon),
            Toast.LENGTH_SHORT)
        .show();
  }
}
