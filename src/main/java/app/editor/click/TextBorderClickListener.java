package app.editor.click;

import android.view.View;

import app.photoedit.util.StrokeStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the text border editor and hands the old and new border styles to the style dialog.
 */
public class TextBorderClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextBorderClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Reset panels first; only the border panel and its three control groups are left visible.
        ActivityPhotoEdit.resetPanels(activity);
        activity.borderPanel.setVisibility(View.VISIBLE);
        activity.borderControls1.setVisibility(View.VISIBLE);
        activity.borderControls2.setVisibility(View.VISIBLE);
        activity.borderControls3.setVisibility(View.VISIBLE);
        activity.hideTextControls();
        ViewTint.applyTint((View) activity.borderIcon, activity.activeColor);
        activity.hideTextOptions();
        // Later color picks go to the border color.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_BORDER_COLOR;
        activity.colorPreview.setBackgroundColor(activity.borderColor);
        // strokeStyle holds the overlay's border before the change. Fill it before applyBorder
        // below overwrites those values.
        StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.setStrokeColor(((TextOverlayView) activity.overlayView).getColorBorder());
        strokeStyle.setOutlined(((TextOverlayView) activity.overlayView).outlinedBorder);
        strokeStyle.setStrokeJoin(((TextOverlayView) activity.overlayView).getJoinBorder());
        // The overlay's getter names differ from these setters: miter goes to shadow offset,
        // transparency to shadow radius, and radius to stroke width. Keep the pairing the same as
        // in strokeStyle2.
        strokeStyle.setShadowOffset(((TextOverlayView) activity.overlayView).getMiterBorder());
        strokeStyle.setShadowRadius(((TextOverlayView) activity.overlayView).getTransparencyBorder());
        strokeStyle.setStrokeWidth(((TextOverlayView) activity.overlayView).getRadiusBorder());
        ((TextOverlayView) activity.overlayView).applyBorder(activity.borderWidth, activity.borderRadius, activity.borderColor, activity.borderJoin, activity.borderOffset, activity.borderOutlined);
        // strokeStyle2 holds the activity's border values, which applyBorder has just applied.
        StrokeStyle strokeStyle2 = new StrokeStyle();
        strokeStyle2.setStrokeColor(activity.borderColor);
        strokeStyle2.setOutlined(activity.borderOutlined);
        strokeStyle2.setStrokeJoin(activity.borderJoin);
        strokeStyle2.setShadowOffset(activity.borderOffset);
        strokeStyle2.setShadowRadius(activity.borderRadius);
        strokeStyle2.setStrokeWidth(activity.borderWidth);
        // The dialog gets the before and after styles under the "TEXT_BORDER" key.
        activity.styleDialog.show("TEXT_BORDER", strokeStyle, strokeStyle2, activity.overlayView);
    }
}
