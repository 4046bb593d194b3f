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
        activity.hideAllPanels();
        ViewTint.tint((View) activity.borderLabel, activity.activeColor);
        activity.setupColorList();
        // Later color picks go to the border color.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_BORDER_COLOR;
        activity.colorizePreview.setBackgroundColor(activity.borderColor);
        // strokeStyle holds the overlay's border before the change. Fill it before applyBorder
        // below overwrites those values.
        StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.strokeColor = ((TextOverlayView) activity.currentView).getColorBorder();
        strokeStyle.outlined = ((TextOverlayView) activity.currentView).internalModeBorder;
        strokeStyle.strokeJoin = ((TextOverlayView) activity.currentView).getJoinBorder();
        // The overlay's getter names differ from these fields: miter goes to shadow offset,
        // transparency to shadow radius, and radius to stroke width. Keep the pairing the same as
        // in strokeStyle2.
        strokeStyle.shadowOffset = ((TextOverlayView) activity.currentView).getMiterBorder();
        strokeStyle.shadowRadius = ((TextOverlayView) activity.currentView).getTransparencyBorder();
        strokeStyle.strokeWidth = ((TextOverlayView) activity.currentView).getRadiusBorder();
        ((TextOverlayView) activity.currentView).applyBorder(activity.borderWidth, activity.borderTransparency, activity.borderColor, activity.borderJoin, activity.borderMiter, activity.internalBorder);
        // strokeStyle2 holds the activity's border values, which applyBorder has just applied.
        StrokeStyle strokeStyle2 = new StrokeStyle();
        strokeStyle2.strokeColor = activity.borderColor;
        strokeStyle2.outlined = activity.internalBorder;
        strokeStyle2.strokeJoin = activity.borderJoin;
        strokeStyle2.shadowOffset = activity.borderMiter;
        strokeStyle2.shadowRadius = activity.borderTransparency;
        strokeStyle2.strokeWidth = activity.borderWidth;
        // The history gets the before and after styles under the "TEXT_BORDER" key.
        activity.editHistory.record("TEXT_BORDER", strokeStyle, strokeStyle2, activity.currentView);
    }
}
