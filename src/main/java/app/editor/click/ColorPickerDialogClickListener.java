package app.editor.click;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Builds and shows the color picker dialog, starting at the activity's textColor.
 */
public class ColorPickerDialogClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ColorPickerDialogClickListener(ActivityPhotoEdit act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        ActivityPhotoEdit edit = activity;
        ColorPickerDialogBuilder picker = ColorPickerDialogBuilder.with(edit);
        picker.setTitle("Choose color");
        picker.initialColor(edit.textColor);
        picker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        picker.density(12);
        // The lightness and alpha sliders are shown.
        picker.showLightnessSlider(true);
        picker.showAlphaSlider(true);
        EmptyColorListener colorListener = new EmptyColorListener(edit);
        // The color listener is empty, so changes take effect only through the positive button.
        picker.setOnColorChangedListener(colorListener);
        ColorSelectedCallback positiveListener = new ColorSelectedCallback(edit);
        picker.setPositiveButton("ok", positiveListener);
        NoopDialogClickListener cancelListener = new NoopDialogClickListener(edit);
        picker.setNegativeButton("cancel", cancelListener);
        // Show the dialog only after every option and button is set.
        picker.build().show();
    }
}
