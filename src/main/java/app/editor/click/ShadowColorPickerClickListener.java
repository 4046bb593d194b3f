/*
 * Opens the flower-wheel colour picker used for text shadows, at density 12. Its OK button applies
 * the choice through ShadowColorSelectListener, live changes go to ShadowColorChangeListener, and
 * Cancel goes to CancelDialogClickListener.
 */
package app.editor.click;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ShadowColorPickerClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ShadowColorPickerClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(activity);
        colorPickerDialogBuilder.setTitle("Choose color");
        // The wheel starts at activity.textColor, which ShadowColorSelectListener also overwrites
        // with each accepted shadow colour, so after an OK here the next opening starts from that
        // colour.
        colorPickerDialogBuilder.initialColor(activity.textColor);
        colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPickerDialogBuilder.density(12);
        colorPickerDialogBuilder
                .setOnColorChangedListener(new ShadowColorChangeListener(activity));
        colorPickerDialogBuilder.setPositiveButton("ok", new ShadowColorSelectListener(activity));
        colorPickerDialogBuilder.setNegativeButton("cancel", new CancelDialogClickListener(activity));
        colorPickerDialogBuilder.build().show();
    }
}
