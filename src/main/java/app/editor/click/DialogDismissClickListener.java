/*
 * Dialog button listener that holds the photo edit activity.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final ActivityPhotoEdit activity;

    public DialogDismissClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }


    /**
     * The body is empty, so a button wired to this listener changes no activity or view state.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
