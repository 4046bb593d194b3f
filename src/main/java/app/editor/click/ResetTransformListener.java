package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.BaseOverlayView;

/**
 * Zeroes the overlay's rotation and its Y and X tilt, then redraws it.
 */
public class ResetTransformListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ResetTransformListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    BaseOverlayView overlay = activity.currentView;
    overlay.setRotation(0.0f);
    overlay.setTiltY(0.0f);
    overlay.setTiltX(0.0f);
    // Both a redraw and a fresh layout pass are requested so the reset values show.
    overlay.postInvalidate();
    overlay.requestLayout();
  }
}
