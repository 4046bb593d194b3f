/*
 * Forwards each tap to the static ActivityMain.requestCameraPermissions; all work after the tap
 * happens in that method, not in this listener.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class OpenCameraClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public OpenCameraClickListener(ActivityMain act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        ActivityMain.requestCameraPermissions(activity);
    }
}
