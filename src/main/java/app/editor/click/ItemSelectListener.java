/*
 * Reacts when a text overlay is chosen: its tools are made visible in the shared drawing frame and
 * it becomes the selected view. Text options are enabled, the text panel and button are
 * highlighted, and the style buttons and font-size field are refreshed from the item.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.util.ViewTint;
import app.ui.overlay.BaseOverlayView;
import app.ui.overlay.TextOverlayView;

public class ItemSelectListener implements BaseOverlayView.ChooseListener {
    public final ActivityPhotoEdit activity;
    public final TextOverlayView item;

    public ItemSelectListener(ActivityPhotoEdit activity, TextOverlayView item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onChoose(View v) {
        ActivityPhotoEdit.drawingFrame.setVisibleToolsSelectedView(item);
        activity.selectView(item);
        activity.setTextOptionsEnabled(true);


        activity.panelType = ActivityPhotoEdit.PanelType.TEXT;
        activity.resetToolButtonTints();
        ViewTint.tint(activity.btnText, activity.activeColor);
        activity.updateTextStyleButtons();
        // Concatenating with "" turns the size into a string, so setText receives text rather than
        // a number.
        activity.fontSizeText.setText("" + item.getTxtSize());
    }
}
