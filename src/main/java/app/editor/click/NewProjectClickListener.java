/*
 * Asks for confirmation before starting a new project. It shows a cancelable dialog built from
 * layout_dialog_new_proj; its start button opens ActivityMain and finishes this editor, and its
 * cancel button only dismisses the dialog.
 */
package app.editor.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class NewProjectClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit activity;

    public NewProjectClickListener(ActivityPhotoEdit act) {
        activity = act;
    }
    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent because the builder takes it as the dialog's content view.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_new_proj, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        Dialog dialog = builder.create();
        dialog.show();

        // The buttons are wired after show; dialogView was inflated beforehand, so findViewById
        // already finds them.
        dialogView.findViewById(R.id.txt_start_prj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ActivityMain.class));
                // finish removes the editor from the back stack, so pressing back from
                // ActivityMain does not return to it.
                activity.finish();
            }
        });
        dialogView.findViewById(R.id.txt_start_prj_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
