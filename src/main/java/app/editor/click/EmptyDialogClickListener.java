/*
 * Dialog button listener whose onClick ignores both the dialog and the button index and does
 * nothing.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityPhotoEdit activity;

    public EmptyDialogClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
