package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens the text dialog with no overlay, so a new text is added.
 */
public class AddTextClickListener implements View.OnClickListener {
    /**
     * The editor is held for the listener's lifetime and handed to the static dialog helper.
     */
    public final ActivityPhotoEdit editor;

    public AddTextClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        ActivityPhotoEdit.openTextDialog(editor, null);
    }
}
