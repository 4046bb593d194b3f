/*
 * Opens the flower-wheel picker for text colour at density 12. OK goes to ColorPickedListener,
 * Cancel goes to DismissDialogClickListener, and live changes go to TextColorChangeListener.
 */
package app.editor.click;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextColorPickerClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public TextColorPickerClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(editActivity);
        builder.setTitle("Choose color");
        // ShadowColorSelectListener writes textColor too, so after a shadow colour is accepted
        // this dialog opens on that colour.
        builder.initialColor(editActivity.textColor);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorChangedListener(new TextColorChangeListener(editActivity));
        ColorPickedListener okListener = new ColorPickedListener(editActivity);
        builder.setPositiveButton("ok", okListener);
        builder.setNegativeButton("cancel", new DismissDialogClickListener(editActivity));
        builder.build().show();
    }
}
