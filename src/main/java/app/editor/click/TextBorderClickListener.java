package app.editor.click;

import android.view.View;

import app.photoedit.util.StrokeStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the text border editor and records the old and new border styles in the history.
 */
public class TextBorderClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextBorderClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Reset panels first; only the border panel and its three control groups are left visible.
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.colorOptionPanel.setVisibility(View.VISIBLE);
        activity.borderLayout.setVisibility(View.VISIBLE);
        activity.strokeModeBar.setVisibility(View.VISIBLE);
        activity.withoutBorder.setVisibility(View.VISIBLE);
        activity.resetTabTints();
        ViewTint.tint(activity.borderLabel, activity.activeColor);
        activity.setupColorList();
        // Later color picks go to the border color.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_BORDER_COLOR;
        activity.colorizePreview.setBackgroundColor(activity.borderColor);
        // oldStyle holds the overlay's border before the change. Fill it before applyBorder
        // below overwrites those values.
        StrokeStyle oldStyle = new StrokeStyle();
        oldStyle.strokeColor = ((TextOverlayView) activity.currentView).getColorBorder();
        oldStyle.outlined = ((TextOverlayView) activity.currentView).internalModeBorder;
        oldStyle.strokeJoin = ((TextOverlayView) activity.currentView).getJoinBorder();
        oldStyle.miter = ((TextOverlayView) activity.currentView).getMiterBorder();
        oldStyle.transparency = ((TextOverlayView) activity.currentView).getTransparencyBorder();
        oldStyle.strokeWidth = ((TextOverlayView) activity.currentView).getWidthBorder();
        ((TextOverlayView) activity.currentView).applyBorder(activity.borderWidth, activity.borderTransparency, activity.borderColor, activity.borderJoin, activity.borderMiter, activity.internalBorder);
        // newStyle holds the activity's border values, which applyBorder has just applied.
        StrokeStyle newStyle = new StrokeStyle();
        newStyle.strokeColor = activity.borderColor;
        newStyle.outlined = activity.internalBorder;
        newStyle.strokeJoin = activity.borderJoin;
        newStyle.miter = activity.borderMiter;
        newStyle.transparency = activity.borderTransparency;
        newStyle.strokeWidth = activity.borderWidth;
        // The history gets the before and after styles under the "TEXT_BORDER" key.
        activity.editHistory.record("TEXT_BORDER", oldStyle, newStyle, activity.currentView);
    }
}
