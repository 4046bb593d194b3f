/*
 * Click handler for the About screen that launches ActivityMain through an explicit Intent built
 * from the About activity.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityAbout;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;

/**
 * OnClickListener for ActivityAbout. It goes back to ActivityMain.
 */

public class AboutBackClickListener implements View.OnClickListener {

    public final ActivityAbout activity;

    public AboutBackClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityMain.class);
        activity.startActivity(intent);
        // Finishing after startActivity takes the About activity off the back stack, so Back from
        // the main screen does not reopen it.
        activity.finish();

    }

}
