/*
 * Closes the extra panel on tap and brings back hideRightOption, the same control the painting and
 * text panel listeners restore after closing their own panels.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class HideExtraPanelClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public HideExtraPanelClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.extraLayout.setVisibility(View.GONE);
    activity.hideRightOption.setVisibility(View.VISIBLE);
  }
}
