/*
 * Switches to the text tool. panelType becomes TEXT, other tool layouts and tints are reset, the
 * text button is highlighted and the writing layout is shown. The side option views are hidden,
 * brush drawing is turned off and the selected overlay's controls are hidden.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;

public class TextToolClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public TextToolClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.panelType = ActivityPhotoEdit.PanelType.TEXT;
        activity.hideToolLayouts();
        activity.resetToolButtonTints();

        ViewTint.tint(activity.btnText, activity.activeColor);
        activity.writingLayout.setVisibility(View.VISIBLE);
        activity.hideRightOption.setVisibility(View.GONE);
        activity.hideLeftOption.setVisibility(View.GONE);
        // Text options stay disabled until an item is chosen; ItemSelectListener turns them back
        // on.
        activity.setTextOptionsEnabled(false);
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        // Nothing may be selected, so controls are hidden only when currentView is set.
        if (activity.currentView != null) {
            activity.currentView.setControlItemsHidden(true);
        }
    }
}
