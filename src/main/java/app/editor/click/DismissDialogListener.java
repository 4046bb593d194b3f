/*
 * Closes the dialog given at construction when the view it is attached to is clicked; the stored
 * activity is kept but never read.
 */
package app.editor.click;

import android.app.Dialog;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class DismissDialogListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;
  public final Dialog dialog;

  public DismissDialogListener(ActivityPhotoEdit activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
