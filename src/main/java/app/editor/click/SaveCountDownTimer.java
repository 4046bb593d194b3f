package app.editor.click;

import android.os.CountDownTimer;

import com.renvonex.android.photoeditor.view.activity.ActivitySave;

/**
 * Ends the save wait with a storage permission request; the ticks do nothing.
 */
public class SaveCountDownTimer extends CountDownTimer {
    public final ActivitySave activity;

    public SaveCountDownTimer(ActivitySave activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The loading dialog is dismissed first, so it is not left on screen behind the permission
        // prompt.
        activity.loadingDialog.dismiss();
        // An ad that loads after the wait has run out is not shown, so the format dialog opens once.
        activity.adHelper.setAdListener(null);
        activity.requestStoragePermission();
    }
}
