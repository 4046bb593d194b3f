/*
 * Hides the painting layout on tap and makes hideRightOption visible again, the same pairing the
 * text and extra panel listeners use for their own layouts.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class HidePaintingPanelClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public HidePaintingPanelClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.paintingLayout.setVisibility(View.GONE);
        activity.hideRightOption.setVisibility(View.VISIBLE);
    }
}
