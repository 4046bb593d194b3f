package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

/**
 * Create button: starts the camera permission request.
 */
public class MainCreateClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public MainCreateClickListener(ActivityMain act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // The request is made through ActivityMain, which handles what follows.
        ActivityMain.requestCameraPermissions(activity);
    }
}
