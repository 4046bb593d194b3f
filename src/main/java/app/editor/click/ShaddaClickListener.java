/*
 * Turns code point 0x651 into a one-character string, keeps it in the editor's symbolText and
 * passes it to insertSymbol, the same path the Kasratan and Sukun listeners take.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShaddaClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public ShaddaClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        int codepoint = 0x651;
        this.editor.symbolText = new String(Character.toChars(codepoint));
        ActivityPhotoEdit.insertSymbol(editor, this.editor.symbolText);
    }
}
