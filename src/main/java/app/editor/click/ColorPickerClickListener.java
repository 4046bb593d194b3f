package app.editor.click;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ColorPickerClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ColorPickerClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds the picker dialog starting from the last picked color, with density 12.
        c.b.a.k.c_2 colorPickerDialogBuilder = new c.b.a.k.c_2(activity);
        colorPickerDialogBuilder.a_5.a.f = "Choose color";
        colorPickerDialogBuilder.a(activity.pickerColor);
        colorPickerDialogBuilder.a(c.b.a.c_2.b_2.FLOWER);
        colorPickerDialogBuilder.c_4.setDensity(12);
        colorPickerDialogBuilder
                .c_4.t.add(new ColorChangeListener2(activity));
        ColorSelectedListener selectedListener = new ColorSelectedListener(activity);
        b.b.k.g_2.a_2 dialogBuilder = colorPickerDialogBuilder.a_5;
        // The ok listener wraps the builder so the chosen color can be read from it when
        // confirmed.
        c.b.a.k.b_2 okListener = new c.b.a.k.b_2(colorPickerDialogBuilder, selectedListener);
        final AlertController.b_2 positiveParams = dialogBuilder.a;
        positiveParams.h = "ok";
        positiveParams.i = okListener;
        CancelDialogClickListener cancelListener = new CancelDialogClickListener(activity);
        final AlertController.b_2 negativeParams = colorPickerDialogBuilder.a_5.a;
        negativeParams.j = "cancel";
        negativeParams.k = cancelListener;
        // Shows the dialog only after both buttons are wired.
        colorPickerDialogBuilder.a().show();
    }
}
