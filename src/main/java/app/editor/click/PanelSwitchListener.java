/*
 * Swaps the main screen's first set of choices for the gallery, camera and theme panels. All seven
 * views are handed in at construction and kept in final fields. A click hides the image selection
 * row and its three labels and shows the three panels.
 */
package app.editor.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

public class PanelSwitchListener implements View.OnClickListener {
  public final ActivityMain activity;
  public final LinearLayout selectImageRow;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final LinearLayout galleryPanel;
  public final LinearLayout cameraPanel;
  public final LinearLayout themePanel;

  public PanelSwitchListener(
      ActivityMain activity,
      LinearLayout selectImageRow,
      TextView labelOne,
      TextView labelTwo,
      TextView labelThree,
      LinearLayout galleryPanel,
      LinearLayout cameraPanel,
      LinearLayout themePanel) {
    this.activity = activity;
    this.selectImageRow = selectImageRow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.galleryPanel = galleryPanel;
    this.cameraPanel = cameraPanel;
    this.themePanel = themePanel;
  }

  @Override
  public void onClick(View v) {
    // Nothing here toggles, so repeated clicks leave the same state, and this listener never shows
    // the selection row again.
    selectImageRow.setVisibility(View.GONE);
    labelOne.setVisibility(View.GONE);
    labelTwo.setVisibility(View.GONE);
    labelThree.setVisibility(View.GONE);
    galleryPanel.setVisibility(View.VISIBLE);
    cameraPanel.setVisibility(View.VISIBLE);
    themePanel.setVisibility(View.VISIBLE);
  }
}
