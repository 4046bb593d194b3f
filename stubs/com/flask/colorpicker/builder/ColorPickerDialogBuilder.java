// Stand-in for the QuadFlask colour picker (not served): builds an androidx AlertDialog around a
// ColorPickerView. The positive button hands the picked colour to its ColorPickerClickListener.
// When asked, a lightness bar and an alpha bar sit under the picker; the colour handed on
// carries both.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;
    /**
     * Both bars stay hidden unless asked for, while QuadFlask's builder shows the lightness and
     * alpha bars by default.
     */
    private boolean showLightness;
    private boolean showAlpha;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        colorPickerView.setPadding(padding, padding, padding, 0);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        colorPickerView.setInitialColor(initialColor);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.setWheelType(wheelType);
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder showLightnessSlider(boolean showLightness) {
        this.showLightness = showLightness;
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean showAlpha) {
        this.showAlpha = showAlpha;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        colorPickerView.addOnColorChangedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same getSelectedColor and getAllColors as the view, so the handed-on colour
                // carries whatever the two bars have scaled.
                onClickListener.onClick(dialog, colorPickerView.getSelectedColor(), colorPickerView.getAllColors());
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(colorPickerView.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView);
        if (showLightness) {
            layout.addView(slider(true));
        }
        if (showAlpha) {
            layout.addView(slider(false));
        }
        builder.setView(layout);
        return builder.create();
    }

    // A bar from 0 to 255, at 255 to start, that sets the picker's lightness or alpha fraction.
    private SeekBar slider(final boolean lightness) {
        SeekBar bar = new SeekBar(colorPickerView.getContext());
        bar.setMax(255);
        bar.setProgress(255);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightness) {
                    colorPickerView.setLightness(progress / 255f);
                } else {
                    colorPickerView.setAlphaValue(progress / 255f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }
}
