/*
 * Button handler on the main screen that only calls ActivityMain.requestReadStoragePermission with
 * the activity given at construction.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class ReadPermissionClickListener implements View.OnClickListener {
    public final ActivityMain activity;


    public ReadPermissionClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityMain.requestReadStoragePermission(activity);
    }
}
