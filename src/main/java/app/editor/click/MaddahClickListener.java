/*
 * On click, converts a fixed code point to a one-character string with Character.toChars, saves it
 * as activity.symbolText and hands it to ActivityPhotoEdit.insertSymbol.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class MaddahClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public MaddahClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.symbolText = new String(Character.toChars(0x0653));
        ActivityPhotoEdit.insertSymbol(activity, activity.symbolText);
    }
}
