/*
 * Hides the image touching-tools layout and shows hideLeftOption again, reversing what
 * ShowTouchingToolsClickListener does when the editor's panelType is EXTRA.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class HideImageTouchingToolsClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public HideImageTouchingToolsClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.touchingToolsImageLayout.setVisibility(View.GONE);
    activity.hideLeftOption.setVisibility(View.VISIBLE);
  }
}
