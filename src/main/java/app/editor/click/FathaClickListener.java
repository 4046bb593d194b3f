/*
 * A click builds a one-character string from a fixed Unicode code point, stores it in
 * activity.symbolText and passes the same string to ActivityPhotoEdit.insertSymbol.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class FathaClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public FathaClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.symbolText = new String(Character.toChars(0x064E));
        ActivityPhotoEdit.insertSymbol(activity, activity.symbolText);
    }
}
