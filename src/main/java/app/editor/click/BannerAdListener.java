package app.editor.click;

import com.google.android.gms.ads.AdListener;
import com.renvonex.android.photoeditor.view.activity.ActivitySave;

/**
 * Listener of the banner on the save screen; the banner is already in its holder, so no event
 * needs any work.
 */
public class BannerAdListener extends AdListener {
    /**
     * The activity is stored, but none of the event methods read it.
     */
    public final ActivitySave activity;

    public BannerAdListener(ActivitySave activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {

    }

    /**
     * A load failure is ignored; nothing here retries or hides the banner.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
