/*
 * Asks for confirmation before it clears every item from the edit canvas. A click inflates and
 * shows a cancelable dialog, then wires its two buttons: delete clears the project through
 * ActivityPhotoEdit.clearProject, and cancel only dismisses.
 */
package app.editor.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class DeleteAllClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public DeleteAllClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    View dialogView =
        LayoutInflater.from(activity).inflate(R.layout.layout_dialog_delete_all_item, null);
    builder.setView(dialogView);
    builder.setCancelable(true);
    // Final so that the anonymous listeners below can dismiss it.
    final Dialog dialog = builder.create();
    dialog.show();
    dialogView
        .findViewById(R.id.txt_delete_all_view)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // With no frame or an empty frame, delete does nothing and the dialog stays open;
                // the user must cancel or tap outside it.
                if (ActivityPhotoEdit.drawingFrame != null
                    && ActivityPhotoEdit.drawingFrame.getChildCount() > 0) {
                  ActivityPhotoEdit.clearProject(activity);
                  dialog.dismiss();
                }
              }
            });
    dialogView
        .findViewById(R.id.txt_all_delete_cancel)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.dismiss();
              }
            });
  }
}
