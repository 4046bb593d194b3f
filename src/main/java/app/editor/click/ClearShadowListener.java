package app.editor.click;

import android.view.View;

import app.ui.overlay.TextOverlayView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Clears the shadow on the currently selected text overlay.
 */
public class ClearShadowListener implements View.OnClickListener {
    /**
     * Passes a null overlay to clearShadow.
     */
    public final ActivityPhotoEdit editor;

    public ClearShadowListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.openTextDialog(editor, (TextOverlayView) null);
    }
}
