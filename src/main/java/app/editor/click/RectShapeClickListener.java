package app.editor.click;

import android.view.View;

import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class RectShapeClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public RectShapeClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shape type is set before applyShape, which reads it; the selected view must be a
        // TextOverlayView.
        activity.shapeType = ActivityPhotoEdit.ShapeType.RECT;
        activity.resetShapeButtons();
        ViewTint.tintText(activity.rectShapeButton, activity.activeTint);
        ((TextOverlayView) activity.selectedView).applyShape(activity.shapeColor, activity.shapeType, activity.shapeSize);

    }
}
