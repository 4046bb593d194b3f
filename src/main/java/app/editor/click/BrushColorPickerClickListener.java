package app.editor.click;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Opens a colour picker dialog for the brush, seeded with the activity's current colour.
 */
public class BrushColorPickerClickListener implements View.OnClickListener {
  public final ActivityPhotoEdit activity;

  public BrushColorPickerClickListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // throw null raises a NullPointerException at once when no activity was given.
    if (activity == null)
      throw null;
    // Title, initial colour, wheel type, density and listeners are all set before the dialog is
    // built.
    ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
    // dialog title
    builder.setTitle("Choose color");
    // Seeded from textColor, which all select listeners set, so the dialog opens at the last
    // confirmed colour.
    builder.initialColor(activity.textColor);
    builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
    builder.density(12);
    // Unlike the border picker, no lightness or alpha slider is enabled; the brush alpha comes
    // from brushAlpha instead.
    builder.setOnColorChangedListener(new EmptyIntColorListener(activity));
    // positive button text and listener
    // The positive button hands the chosen colour to BrushColorSelectListener through the picker's own
    // wrapper.
    builder.setPositiveButton("ok", new BrushColorSelectListener(activity));
    // negative button text and listener
    builder.setNegativeButton("cancel", new EmptyDialogClickListener(activity));
    // Building happens only after both buttons are configured, so the dialog is shown with them in
    // place.
    builder.build().show();
  }
}
