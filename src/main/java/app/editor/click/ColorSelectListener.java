package app.editor.click;

import android.content.DialogInterface;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Applies a confirmed picker color to the brush and to the stored color fields.
 */
public class ColorSelectListener implements c.b.a.k.a_2 {
    public final ActivityPhotoEdit activity;

    public ColorSelectListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void a(DialogInterface dialog, int color, Integer[] integers) {
        activity.colorIndex = color;
        // The brush gets the color with the activity's alpha applied; the preview and the stored
        // fields keep the plain color.
        ActivityPhotoEdit.brushManager.setColor(ViewTint.withAlpha(color, activity.alpha));
        ActivityPhotoEdit.brushManager.setStrokeWidth(activity.strokeWidth);
        activity.colorPreview.setBackgroundColor(color);
        activity.defaultColor = color;
        activity.currentColor = color;
    }
}
