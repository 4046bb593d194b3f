/*
 * Counts down on a button: each tick shows the activity's shared closeCountdown and then
 * decrements it, and when the timer finishes the button gets the close label and is enabled.
 */
package app.editor.click;

import android.os.CountDownTimer;
import android.widget.Button;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class CloseButtonCountdown extends CountDownTimer {
    public final ActivityPhotoEdit activity;

    public final Button button;

    public CloseButtonCountdown(ActivityPhotoEdit activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFinish() {
        this.button.setText(this.activity.getString(R.string.txt_close));
        this.button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The value is shown before it is decremented, so a counter of 3 shows 3 on one tick and 2
        // on the next.
        this.button.setText("" + this.activity.closeCountdown);
        this.activity.closeCountdown--;
    }
}
