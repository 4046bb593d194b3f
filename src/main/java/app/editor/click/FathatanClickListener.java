package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Inserts a diacritic the same way as the other mark listeners, through the activity's
 * insertSymbol.
 */
public class FathatanClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public FathatanClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Code point 1611 is U+064B, the Arabic fathatan mark, which is stored and then passed to
        // insertSymbol.
        this.activity.symbolText = new String(Character.toChars(1611));
        // The local alias reads symbolText back after the assignment, so the stored text and the
        // inserted text match.
        ActivityPhotoEdit activityPhotoEdit = this.activity;
        ActivityPhotoEdit.insertSymbol(activityPhotoEdit, activityPhotoEdit.symbolText);
    }
}
