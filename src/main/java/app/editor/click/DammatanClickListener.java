/*
 * Stores the single character for code point U+064C as symbolText and passes that same string to
 * the activity's static insertSymbol.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class DammatanClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public DammatanClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.symbolText = new String(Character.toChars(0x64C));
        ActivityPhotoEdit.insertSymbol(activity, activity.symbolText);
    }
}
