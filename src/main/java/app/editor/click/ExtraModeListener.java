/*
 * Switches the photo editor to its extra panel. It sets the panel type, hides the other tool
 * layouts and option panels, highlights only the extra button, shows the extra layout and hides
 * both side option toggles.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;

public class ExtraModeListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ExtraModeListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.panelType = ActivityPhotoEdit.PanelType.EXTRA;
    activity.hideToolLayouts();
    activity.hideOptionPanels();
    activity.resetToolButtonTints();
    ViewTint.tint(activity.btnExtra, activity.activeColor);
    activity.extraLayout.setVisibility(View.VISIBLE);
    activity.hideRightOption.setVisibility(View.GONE);
    activity.hideLeftOption.setVisibility(View.GONE);
    // Brush drawing is switched off while this panel is active.
    ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
    // There may be no selected overlay; when there is one, its control handles are hidden.
    if (activity.currentView != null) {
      activity.currentView.setControlItemsHidden(true);
    }
  }
}
