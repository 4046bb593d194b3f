/*
 * Builds a one-character string from code point U+064F, stores it as the activity's symbolText and
 * passes it to insertSymbol.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class DammaClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public DammaClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        int codepoint = 0x064F;
        // toChars returns a single char here, because the code point is below U+10000.
        this.editor.symbolText = new String(Character.toChars(codepoint));
        ActivityPhotoEdit.insertSymbol(editor, this.editor.symbolText);
    }
}
