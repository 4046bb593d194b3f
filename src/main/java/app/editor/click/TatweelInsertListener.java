package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Inserts the Arabic tatweel character into the edited text.
 */
public class TatweelInsertListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public TatweelInsertListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Decimal 1600 is U+0640.
        int codepoint = 1600;
        this.editor.symbolText = new String(Character.toChars(codepoint));
        ActivityPhotoEdit.insertSymbol(editor, this.editor.symbolText);
    }
}
