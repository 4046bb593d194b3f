/*
 * On each tap, calls growScale on the editor's currentView with 0.0 and the activity, leaving the
 * size of each step to growScale.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Zooms the selected overlay in by one step.
 */
public class ZoomInClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ZoomInClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.currentView.growScale(0.0, activity);
  }
}
