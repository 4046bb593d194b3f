package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class FontSymbolClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public FontSymbolClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Code point U+064B is the Arabic fathatan mark, which is stored and then passed to
        // insertSymbol.
        this.activity.symbolText = new String(Character.toChars(0x064B));
        ActivityPhotoEdit.insertSymbol(activity, activity.symbolText);
    }
}
