package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.BaseOverlayView;

/**
 * Resets the selected overlay's rotation to 0; the activity also serves as the overlay's listener.
 */
public class ResetRotationListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ResetRotationListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.currentView.shrinkScale(0, (BaseOverlayView.ScaleListener) activity);
  }
}
