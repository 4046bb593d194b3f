/*
 * Back handler for the settings screen: it starts ActivityMain with an explicit intent and then
 * finishes ActivitySettings, which removes settings from the back stack.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;
import com.renvonex.android.photoeditor.view.activity.ActivitySettings;

public class SettingsBackClickListener implements View.OnClickListener {
    public final ActivitySettings settings;

    public SettingsBackClickListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.startActivity(new Intent(settings, ActivityMain.class));
        settings.finish();
    }
}
