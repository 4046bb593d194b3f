package app.editor.click;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens a colour picker dialog for the text border, seeded with the activity's current colour.
 */
public class ColorPickDialogListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public ColorPickDialogListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity == null)
      throw null;
    // Title, initial colour, wheel type, density and listeners are all set before the dialog is
    // built.
    c.b.a.k.c_2 builder = new c.b.a.k.c_2(activity);
    // dialog title
    builder.a_5.a.f = "Choose color";
    builder.a(activity.initialColor);
    builder.a(c.b.a.c_2.b_2.FLOWER);
    builder.c_4.setDensity(12);
    builder.c_4.t.add(new EmptyIntColorListener(activity));
    ColorSelectListener selectListener = new ColorSelectListener(activity);
    b.b.k.g_2.a_2 alertBuilder = builder.a_5;
    c.b.a.k.b_2 okListener = new c.b.a.k.b_2(builder, selectListener);
    // positive button text and listener
    AlertController.b_2 okParams = alertBuilder.a;
    // The positive button hands the chosen colour to ColorSelectListener through the picker's own
    // wrapper.
    okParams.h = "ok";
    okParams.i = okListener;
    EmptyDialogClickListener cancelListener = new EmptyDialogClickListener(activity);
    // negative button text and listener
    AlertController.b_2 cancelParams = builder.a_5.a;
    cancelParams.j = "cancel";
    cancelParams.k = cancelListener;
    // Building happens only after both buttons are configured, so the dialog is shown with them in
    // place.
    builder.a().show();
  }
}
