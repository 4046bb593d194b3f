/*
 * Casts the editor's currentView to TextOverlayView and hands it to showTextDialog on each tap;
 * any other overlay type throws ClassCastException at the cast.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

/**
 * Opens the text dialog to edit the selected text overlay.
 */
public class TextEditClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public TextEditClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showTextDialog((TextOverlayView) activity.currentView);
  }
}
