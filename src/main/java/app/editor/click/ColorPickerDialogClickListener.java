package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Builds and shows the color picker dialog, starting at the activity's defaultColor.
 */
public class ColorPickerDialogClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ColorPickerDialogClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit edit = activity;
        c.b.a.k.c_2 picker = new c.b.a.k.c_2(edit);
        picker.a_5.setTitle("Choose color");
        picker.a(edit.defaultColor);
        picker.a(c.b.a.c_2.b_2.FLOWER);
        picker.c_4.setDensity(12);
        // h and i_2 are set as the picker's code requires; their meaning is not shown.
        picker.h = true;
        picker.i_2 = true;
        EmptyColorListener colorListener = new EmptyColorListener(edit);
        // The color listener is empty, so changes take effect only through the positive button.
        picker.c_4.t.add(colorListener);
        ColorPickerPositiveListener positiveListener = new ColorPickerPositiveListener(edit);
        picker.a_5.setPositiveButton("ok", new c.b.a.k.b_2(picker, positiveListener));
        ColorPickerCancelListener cancelListener = new ColorPickerCancelListener(edit);
        picker.a_5.setNegativeButton("cancel", cancelListener);
        // Show the dialog only after every option and button is set.
        picker.a().show();
    }
}
