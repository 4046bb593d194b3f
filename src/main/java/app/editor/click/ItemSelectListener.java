package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;
import app.ui.overlay.BaseOverlayView;
import app.ui.overlay.TextOverlayView;

/**
 * When a text item is selected, it is made current and the text panel is opened for it.
 */
public class ItemSelectListener implements BaseOverlayView.OnSelectListener {
    public final ActivityPhotoEdit activity;
    public final TextOverlayView item;

    public ItemSelectListener(ActivityPhotoEdit activity, TextOverlayView item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSelect(View v) {
        // The item is marked in the tools view before the activity selects it and turns editing
        // on.
        ActivityPhotoEdit.toolsView.setVisibleToolsSelectedView(item);
        activity.selectOverlay(item);
        activity.setEditingEnabled(true);


        activity.panelType = ActivityPhotoEdit.PanelType.TEXT;
        activity.showTextPanel();
        ViewTint.applyTint(activity.textToolButton, activity.accentColor);
        // The size is refreshed before the label shows the item's text size.
        activity.refreshTextSize();
        activity.sizeLabel.setText("" + item.getTxtSize());
    }
}
