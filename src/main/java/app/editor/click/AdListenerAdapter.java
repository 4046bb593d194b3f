/*
 * Forwards one ad-library callback to the photo-edit screen. When the banner finishes loading, the
 * activity and banner view stored at construction are passed to ActivityPhotoEdit.showAdDialog.
 */
package app.editor.click;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Ad event adapter; only onAdLoaded() acts, showing the given banner through the edit activity.
 */
public class AdListenerAdapter extends AdListener {
    /**
     * Both references are fixed at construction, so each adapter always shows this same banner.
     */
    private final AdView adView;
    private final ActivityPhotoEdit editActivity;

    public AdListenerAdapter(ActivityPhotoEdit editActivity, AdView adView) {
        this.editActivity = editActivity;
        this.adView = adView;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // A load failure never reaches this call.
        ActivityPhotoEdit.showAdDialog(editActivity, adView);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}
