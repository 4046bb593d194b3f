/*
 * Click handler that opens the settings screen from the main screen.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;
import com.renvonex.android.photoeditor.view.activity.ActivitySettings;

public class SettingsClickListener implements View.OnClickListener {
    private final ActivityMain activity;

    public SettingsClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivitySettings.class));
        // Finishing the main activity means Back from settings does not return to this instance.
        activity.finish();
    }
}
