/*
 * Gets the editor canvas ready for export, then opens the save screen.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.activity.ActivitySave;

public class SaveClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public SaveClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Any exception during this cleanup, such as a null currentView, is swallowed so the save
    // screen still opens.
    try {
      ActivityPhotoEdit.closeOptionPanels(activity);
      activity.hideToolLayouts();
      // toggleGrid flips the grid, so it is called only when the grid is showing, which leaves it
      // hidden.
      if (ActivityPhotoEdit.drawingFrame.isGridVisible) {
        ActivityPhotoEdit.drawingFrame.toggleGrid();
      }
      // Hides the overlay's control handles before the save screen opens.
      activity.currentView.setControlItemsHidden(true);
    } catch (Exception e) {
    }
    activity.startActivity(new Intent(activity, ActivitySave.class));
  }
}
