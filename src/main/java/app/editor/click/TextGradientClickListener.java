/*
 * Click handler for the gradient tab that puts the activity in gradient start-colour mode and
 * shows the gradient controls, seeded with the stored start and end colours. It also applies that
 * stored gradient to the selected view straight away. For a text overlay the previous gradient is
 * snapshotted and recorded with the new one under TEXT_COLOR_GRADIANT; an image overlay gets the
 * gradient with no history entry.
 */
package app.editor.click;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.photoedit.util.GradientStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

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
        // Start-colour mode means the next colour picked in ColorPickedListener replaces
        // gradientStartColor.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_GRADIENT_START_COLOR;
        // The withoutTextColor view is hidden here, while the solid colour tab shows it.
        activity.withoutTextColor.setVisibility(View.INVISIBLE);
        activity.resetTabTints();
        ViewTint.tint(activity.colorGradient, activity.activeColor);
        activity.findViewById(R.id.color_normal).setBackgroundColor(Color.TRANSPARENT);
        activity.findViewById(R.id.color_gradient).setBackgroundColor(activity.getResources().getColor(R.color.rectBg));
        textView.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        activity.gradientLayout.setVisibility(View.VISIBLE);
        // The seek bar's two seeds and the two colour buttons all come from the stored pair, so
        // the controls match the gradient applied below.
        activity.gradientSeekBar.setColorSeeds(new int[]{activity.gradientStartColor, activity.gradientEndColor});
        activity.gradientSeekBar.setBarHeight(16f);
        activity.startColorButton.setBackgroundColor(activity.gradientStartColor);
        activity.endColorButton.setBackgroundColor(activity.gradientEndColor);
        if (activity.currentView instanceof TextOverlayView) {
            // Old values are read before applyGradient so undo restores them.
            GradientStyle oldGradient = new GradientStyle();
            oldGradient.startColor = ((TextOverlayView) activity.currentView).getStartColor();
            oldGradient.endColor = ((TextOverlayView) activity.currentView).getEndColor();
            oldGradient.direction = ((TextOverlayView) activity.currentView).getDirection();
            ((TextOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
            GradientStyle newGradient = new GradientStyle();
            // The new snapshot takes the same activity values that applyGradient was just given,
            // so the history entry matches what the view shows.
            newGradient.startColor = activity.gradientStartColor;
            newGradient.endColor = activity.gradientEndColor;
            newGradient.direction = activity.gradientDirection;
            activity.editHistory.record("TEXT_COLOR_GRADIANT", oldGradient, newGradient, activity.currentView);
        }
        if (activity.currentView instanceof ImageOverlayView) {
            ((ImageOverlayView) activity.currentView).applyGradient(activity.gradientStartColor, activity.gradientEndColor, activity.gradientDirection);
        }

    }
}
