/*
 * Builds a string from one fixed Unicode code point on each click, keeps it in the activity's
 * symbolText field and inserts it through ActivityPhotoEdit.insertSymbol.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class KasraClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public KasraClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.symbolText = new String(Character.toChars(0x0650));
        ActivityPhotoEdit.insertSymbol(activity, activity.symbolText);
    }
}
