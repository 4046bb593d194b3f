package app.editor.click;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.photoedit.util.ColorRgb;
import app.photoedit.util.ViewTint;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Switches to gradient editing and applies the current gradient to the selected view.
 */
public class TextGradientClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final TextView textView;
    public final ActivityPhotoEdit activity;

    public TextGradientClickListener(ActivityPhotoEdit activity, TextView textView, SeekBar seekBar) {
        this.activity = activity;
        this.textView = textView;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // Starts in start-color mode, so the next picked color becomes the gradient start.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_GRADIANT_START_COLOR;
        activity.withoutTextColor.setVisibility(View.INVISIBLE);
        activity.hideAllPanels();
        ViewTint.tint(activity.colorGradient, activity.activeColor);
        activity.findViewById(R.id.color_normal).setBackgroundColor(Color.TRANSPARENT);
        activity.findViewById(R.id.color_gradient).setBackgroundColor(activity.getResources().getColor(R.color.rectBg));
        textView.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        activity.gradientLayout.setVisibility(View.VISIBLE);
        // The preview bar is seeded with both current endpoints before any color is picked.
        activity.gradientSeekBar.setColorSeeds(new int[]{activity.gradientStartColor, activity.gradientEndColor});
        activity.gradientSeekBar.setBarHeight(16f);
        activity.startColorButton.setBackgroundColor(activity.gradientStartColor);
        activity.endColorButton.setBackgroundColor(activity.gradientEndColor);
        if (activity.currentView instanceof TextOverlayView) {
            // Color fields are reused as slots: red holds start color, green end color, blue
            // direction. Old values are read before applyGradient so undo restores them.
            ColorRgb oldGradient = new ColorRgb();
            oldGradient.red = ((TextOverlayView) activity.currentView).getStartColor();
            oldGradient.green = ((TextOverlayView) activity.currentView).getEndColor();
            oldGradient.blue = ((TextOverlayView) activity.currentView).getDirection();
            ((TextOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
            ColorRgb newGradient = new ColorRgb();
            newGradient.red = activity.gradientStartColor;
            newGradient.green = activity.gradientEndColor;
            newGradient.blue = activity.gradientDirection;
            activity.editHistory.record("TEXT_COLOR_GRADIANT", oldGradient, newGradient, activity.currentView);
        }
        // Image overlays get the gradient but no undo entry.
        if (activity.currentView instanceof ImageOverlayView) {
            ((ImageOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
        }

    }
}
