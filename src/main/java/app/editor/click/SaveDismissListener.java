package app.editor.click;

import com.google.android.gms.ads.AdListener;
import com.renvonex.android.photoeditor.view.activity.ActivitySave;

/**
 * Callback for the save screen. Only onAdLoaded and onAdClosed do any work; the other callbacks
 * are left empty on purpose.
 */
public class SaveDismissListener extends AdListener {
    public final ActivitySave activity;

    public SaveDismissListener(ActivitySave activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {
        // In onAdLoaded, the timer is stopped and the loading dialog is dismissed before the ad
        // is shown.
        if (activity.saveTimer != null) activity.saveTimer.cancel();
        activity.loadingDialog.dismiss();
        activity.adHelper.show();
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        // onAdClosed hands the flow on to the storage permission request.
        ActivitySave.startPermissionRequest(activity);

    }

    @Override
    public void onAdOpened() {

    }
}
