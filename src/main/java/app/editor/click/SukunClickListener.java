/*
 * Code point 1618, which is 0x652, becomes a one-character string stored in symbolText and handed
 * to insertSymbol, following the Shadda and Kasratan listeners.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class SukunClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public SukunClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        int codepoint = 1618;
        this.editor.symbolText = new String(Character.toChars(codepoint));
        ActivityPhotoEdit.insertSymbol(editor, this.editor.symbolText);
    }
}
