/*
 * Switches the selected text overlay's border to bevel joins and records the change for undo. A
 * click marks only the bevel button as active, sets the activity's borderJoin, snapshots the
 * overlay's current border into one StrokeStyle, applies every activity border setting to the
 * overlay, then builds a second StrokeStyle from those same settings. The two styles go to
 * editHistory as a before and after pair.
 */
package app.editor.click;

import android.graphics.Paint;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.StrokeStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

public class BevelJoinListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public BevelJoinListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetStrokeModeTints();
    ViewTint.tint(activity.strokeBevel, activity.activeColor);
    activity.borderJoin = Paint.Join.BEVEL;
    // Must be built before applyBorder below, which replaces these values on the overlay; the
    // casts need currentView to be a TextOverlayView, and any other overlay type throws
    // ClassCastException.
    StrokeStyle old = new StrokeStyle();
    old.strokeColor = ((TextOverlayView) activity.currentView).getColorBorder();
    old.outlined = ((TextOverlayView) activity.currentView).internalModeBorder;
    old.strokeJoin = ((TextOverlayView) activity.currentView).getJoinBorder();
    old.miter = ((TextOverlayView) activity.currentView).getMiterBorder();
    old.transparency = ((TextOverlayView) activity.currentView).getTransparencyBorder();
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
    // Stored under the TEXT_BORDER key with the overlay they belong to.
    activity.editHistory.record("TEXT_BORDER", old, borderStyle, activity.currentView);
  }
}
