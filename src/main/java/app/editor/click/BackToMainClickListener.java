/*
 * Click handler that sends the user from the gallery screen back to the main screen.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoGalleryDef;

public class BackToMainClickListener implements View.OnClickListener {
    private final ActivityPhotoGalleryDef galleryActivity;

    public BackToMainClickListener(ActivityPhotoGalleryDef galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(galleryActivity, ActivityMain.class);
        galleryActivity.startActivity(intent);
        // Finishing the gallery after the start means Back from the main screen does not return to
        // it.
        galleryActivity.finish();
    }
}
