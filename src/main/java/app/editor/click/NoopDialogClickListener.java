/*
 * Gives a dialog a click listener that takes no action: onClick ignores both the dialog and the
 * button index, and the stored activity is never read.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class NoopDialogClickListener implements DialogInterface.OnClickListener {
  public final ActivityPhotoEdit activity;

  public NoopDialogClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
