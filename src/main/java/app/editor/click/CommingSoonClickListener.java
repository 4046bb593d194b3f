package app.editor.click;

import android.view.View;
import android.widget.Toast;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Placeholder tool: clears the editor panels and shows a "coming soon" toast.
 */
public class CommingSoonClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public CommingSoonClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Hides the panels and overlay handles the same way the other tools do, so the screen is
        // cleared before the toast.
        ActivityPhotoEdit.resetPanels(activity);
        activity.hideOverlayControls();
        activity.hideBrushControls();
        activity.sidePanel.setVisibility(View.GONE);
        activity.toolPanel.setVisibility(View.GONE);
        ViewTint.applyTint((View) activity.comingSoonIcon, activity.activeColor);
        // overlayView may be null when nothing is selected.
        if (activity.overlayView != null) {
            activity.overlayView.setControlItemsHidden(true);
        }
        Toast.makeText(G.context, activity.getString(R.string.txt_comming_soon), Toast.LENGTH_SHORT).show();
    }
}
