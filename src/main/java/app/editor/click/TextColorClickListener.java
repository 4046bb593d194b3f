/*
 * Click handler for the solid text colour tab. It puts the activity in TEXT_COLOR mode, gives this
 * tab the active background and tint, clears the gradient tab's background, and hides the passed
 * label, seek bar and gradient layout.
 */
package app.editor.click;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class TextColorClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final TextView textView;
    public final ActivityPhotoEdit activity;

    public TextColorClickListener(ActivityPhotoEdit activity, TextView textView, SeekBar seekBar) {
        this.activity = activity;
        this.textView = textView;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // Nothing is applied to the view or recorded here; the mode only makes later picks and
        // alpha changes set a solid text or image colour.
        activity.editMode = ActivityPhotoEdit.EditMode.TEXT_COLOR;
        activity.findViewById(R.id.color_gradient).setBackgroundColor(Color.TRANSPARENT);
        activity.findViewById(R.id.color_normal).setBackgroundColor(activity.getResources().getColor(R.color.rectBg));
        activity.withoutTextColor.setVisibility(View.VISIBLE);
        activity.resetTabTints();
        ViewTint.tint(activity.colorNormal, activity.activeColor);
        textView.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        activity.gradientLayout.setVisibility(View.GONE);
    }
}
