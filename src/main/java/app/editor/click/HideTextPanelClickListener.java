/*
 * Hides writingLayout on each tap and shows hideRightOption in its place, following the same two
 * steps as the painting and extra panel listeners.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class HideTextPanelClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public HideTextPanelClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.writingLayout.setVisibility(View.GONE);
        activity.hideRightOption.setVisibility(View.VISIBLE);
    }
}
