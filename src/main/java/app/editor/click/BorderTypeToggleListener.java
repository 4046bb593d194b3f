/*
 * Flips the text border between its normal and internal types, updates the label to match, and
 * applies and records the change on the selected text overlay. The flag lives in the activity's
 * internalBorder field, and that same field is passed to applyBorder and copied into the new
 * style, so the label, the overlay and the history all follow one toggled value. The before and
 * after styles are recorded under TEXT_BORDER, the same way the join listeners record theirs.
 */
package app.editor.click;

import android.view.View;
import android.widget.SeekBar;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.StrokeStyle;
import app.ui.overlay.TextOverlayView;

public class BorderTypeToggleListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;
  public final SeekBar seekBar;

  public BorderTypeToggleListener(ActivityPhotoEdit activity, SeekBar seekBar) {
    this.activity = activity;
    this.seekBar = seekBar;
  }

  @Override
  public void onClick(View v) {
    // If the type is internal, the click makes it normal; otherwise it makes it internal. The
    // label text is set to match in each branch.
    if (activity.internalBorder) {
      activity.internalBorder = false;
      activity.strokeFillModeText.setText(activity.getString(R.string.txt_type_border));
    } else {
      activity.internalBorder = true;
      activity.strokeFillModeText.setText(activity.getString(R.string.txt_type_border_internal));
    }
    // Every toggle moves the seek bar given at construction back to 10.
    seekBar.setProgress(10);
    // Although the flag has already flipped, this snapshot reads from the overlay, which keeps its
    // previous border until applyBorder runs.
    StrokeStyle old = new StrokeStyle();
    old.strokeColor = ((TextOverlayView) activity.currentView).getColorBorder();
    old.outlined = ((TextOverlayView) activity.currentView).internalModeBorder;
    old.strokeJoin = ((TextOverlayView) activity.currentView).getJoinBorder();
    old.miter = ((TextOverlayView) activity.currentView).getMiterBorder();
    old.transparency = ((TextOverlayView) activity.currentView).getTransparencyBorder();
    // The border width goes into strokeWidth.
    old.strokeWidth = ((TextOverlayView) activity.currentView).getWidthBorder();
    ((TextOverlayView) activity.currentView)
        .applyBorder(
            activity.borderWidth,
            activity.borderTransparency,
            activity.borderColor,
            activity.borderJoin,
            activity.borderMiter,
            activity.internalBorder);
    StrokeStyle borderStyle = new StrokeStyle();
    borderStyle.strokeColor = activity.borderColor;
    borderStyle.outlined = activity.internalBorder;
    borderStyle.strokeJoin = activity.borderJoin;
    borderStyle.miter = activity.borderMiter;
    borderStyle.transparency = activity.borderTransparency;
    borderStyle.strokeWidth = activity.borderWidth;
    activity.editHistory.record("TEXT_BORDER", old, borderStyle, activity.currentView);
  }
}
