package app.editor.click;

import android.view.View;

import app.ui.overlay.filter.FilterItem;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Removes the current filter from the photo.
 */
public class ClearFilterClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ClearFilterClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // A null FilterItem is how applyFilter is told to use no filter; the cast picks the
        // FilterItem overload.
        ActivityPhotoEdit.applyFilter(activity, (FilterItem) null);
    }
}
