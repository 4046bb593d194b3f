package app.editor.click;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Builds and shows a colour picker dialog that starts from the current text colour, with live
 * change, OK and cancel listeners.
 */
public class ColorPickerDialogClickListener2 implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public ColorPickerDialogClickListener2(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View arg0) {
        c.b.a.k.c_2 builder = new c.b.a.k.c_2(editActivity);
        builder.a_5.a.f = "Choose color";
        builder.a(editActivity.textColor);
        builder.a(c.b.a.c_2.b_2.FLOWER);
        // Density 12 sets how many colour samples the picker wheel draws.
        builder.c_4.setDensity(12);
        PickerColorChangeListener colorChangeListener = new PickerColorChangeListener(editActivity);
        builder.c_4.t.add(colorChangeListener);
        PickerOkClickListener okListener = new PickerOkClickListener(editActivity);
        b.b.k.g_2.a_2 dialogBuilder = builder.a_5;
        // The positive listener wraps the builder so OK can read the selected colour before
        // calling okListener.
        c.b.a.k.b_2 positiveListener = new c.b.a.k.b_2(builder, okListener);
        AlertController.b_2 positiveParams = dialogBuilder.a;
        positiveParams.h = "ok";
        positiveParams.i = positiveListener;
        DismissDialogClickListener dismissListener = new DismissDialogClickListener(editActivity);
        AlertController.b_2 negativeParams = builder.a_5.a;
        negativeParams.j = "cancel";
        negativeParams.k = dismissListener;
        // The picker is rebuilt on every click, so its listeners never carry over from an earlier
        // dialog.
        builder.a().show();
    }
}
