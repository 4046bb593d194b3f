package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

/**
 * Removes every shadow from the selected text overlay.
 */
public class RemoveShadowClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public RemoveShadowClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast throws if the overlay is not a TextOverlayView.
        TextOverlayView overlay = (TextOverlayView) activity.currentView;
        // Clearing the list removes all shadows at once, and no editHistory entry is recorded for
        // this change.
        overlay.textView.shadows.clear();
        // invalidate is needed for the cleared shadows to disappear from the screen.
        overlay.textView.invalidate();
    }
}
