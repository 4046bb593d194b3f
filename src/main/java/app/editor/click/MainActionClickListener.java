/*
 * Click handler that asks the main activity to show its create dialog, passing the activity it
 * holds.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class MainActionClickListener implements View.OnClickListener {
    private final ActivityMain activity;

    public MainActionClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityMain.showCreateDialog(activity);
    }
}
