/*
 * Handles the fade button: closes option panels and tool layouts, clears button tints, hides both
 * side options, marks the fade button active, hides the selected overlay's controls, then shows a
 * short coming-soon toast.
 */
package app.editor.click;

import android.view.View;
import android.widget.Toast;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class FadeToolClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public FadeToolClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.closeOptionPanels(activity);
        activity.hideToolLayouts();
        // Has to run before the tint below, which it would otherwise clear.
        activity.resetToolButtonTints();
        activity.hideRightOption.setVisibility(View.GONE);
        activity.hideLeftOption.setVisibility(View.GONE);
        ViewTint.tint(activity.btnFade, activity.activeColor);
        // currentView may be null when nothing is selected.
        if (activity.currentView != null) {
            activity.currentView.setControlItemsHidden(true);
        }
        // The toast uses G.context rather than the activity.
        Toast.makeText(G.context, activity.getString(R.string.txt_comming_soon), Toast.LENGTH_SHORT).show();
    }
}
