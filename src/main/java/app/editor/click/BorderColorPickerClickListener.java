/*
 * Builds a colour picker dialog on the editor activity, opened on the shared textColor with a
 * flower wheel, lightness and alpha sliders, and shows it. Confirming passes the colour to
 * BorderColorSelectListener, which applies the border; the change and cancel listeners are also
 * given the activity.
 */
package app.editor.click;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Builds and shows the color picker dialog, starting at the activity's textColor.
 */
public class BorderColorPickerClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public BorderColorPickerClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // The activity serves as the dialog's context.
        ColorPickerDialogBuilder picker = ColorPickerDialogBuilder.with(activity);
        picker.setTitle("Choose color");
        picker.initialColor(activity.textColor);
        picker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        picker.density(12);
        // The lightness and alpha sliders are shown.
        picker.showLightnessSlider(true);
        picker.showAlphaSlider(true);
        picker.setOnColorChangedListener(new EmptyColorListener(activity));
        // The border changes only when this button is pressed.
        picker.setPositiveButton("ok", new BorderColorSelectListener(activity));
        picker.setNegativeButton("cancel", new NoopDialogClickListener(activity));
        picker.build().show();
    }
}
