package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Hides the main panel and shows the alternate one in its place.
 */
public class ShowPanelListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ShowPanelListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mainPanel.setVisibility(View.GONE);
    activity.alternatePanel.setVisibility(View.VISIBLE);
  }
}
