/*
 * Builds a one-character string from code point 0x0640, stores it in editor.symbolText and passes
 * it with the editor to ActivityPhotoEdit.insertSymbol.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TatweelInsertListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public TatweelInsertListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.symbolText = new String(Character.toChars(0x0640));
        ActivityPhotoEdit.insertSymbol(editor, this.editor.symbolText);
    }
}
