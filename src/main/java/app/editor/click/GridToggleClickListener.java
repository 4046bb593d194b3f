package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Toggles the grid and tints the grid button to match the new state.
 */
public class GridToggleClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public GridToggleClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // The grid state lives on the shared static drawing frame, not on this activity.
        ActivityPhotoEdit.drawingFrame.toggleGrid();
        // Read isGridVisible only after toggleGrid(), so the tint shows the new state.
        if (ActivityPhotoEdit.drawingFrame.isGridVisible) {
            ViewTint.tint(activity.gridImage, activity.activeColor);
        } else {
            // inactiveColor marks a hidden grid, the same colour the other tool buttons use when
            // reset.
            ViewTint.tint(activity.gridImage, activity.inactiveColor);
        }
    }
}
