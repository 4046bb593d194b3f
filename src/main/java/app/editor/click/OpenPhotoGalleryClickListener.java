/*
 * Forwards each tap to the static ActivityMain.openPhotoGallery with the activity it was built
 * with, and keeps no state beyond that reference.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class OpenPhotoGalleryClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public OpenPhotoGalleryClickListener(ActivityMain act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        ActivityMain.openPhotoGallery(activity);
    }
}
