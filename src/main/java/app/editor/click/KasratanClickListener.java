/*
 * Builds a one-character string from code point 0x64D, stores it in the editor's symbolText and
 * asks insertSymbol to place it; the Shadda and Sukun listeners follow the same steps.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class KasratanClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public KasratanClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.symbolText= new String(Character.toChars(0x64D));
        ActivityPhotoEdit.insertSymbol(activity, activity.symbolText);

    }
}
