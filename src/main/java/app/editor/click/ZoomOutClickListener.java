package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.BaseOverlayView;

/**
 * Zooms the selected overlay out by one step; the activity also serves as the overlay's listener.
 */
public class ZoomOutClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ZoomOutClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The cast throws ClassCastException unless ActivityPhotoEdit implements
    // BaseOverlayView.ScaleListener; zoom in passes the activity without a cast.
    activity.currentView.shrinkScale(0, (BaseOverlayView.ScaleListener) activity);
  }
}
