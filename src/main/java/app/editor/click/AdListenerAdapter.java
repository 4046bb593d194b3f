package app.editor.click;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Ad event adapter; only d() acts, showing the given interstitial through the edit activity.
 */
public class AdListenerAdapter extends c.d.b.a.a.b_2 {
    private final c.d.b.a.a.g_2 interstitialAd;
    private final ActivityPhotoEdit editActivity;

    public AdListenerAdapter(ActivityPhotoEdit editActivity, c.d.b.a.a.g_2 interstitialAd) {
        this.editActivity = editActivity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int arg0) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        // The same activity and ad passed to the constructor are handed on each time this fires.
        ActivityPhotoEdit.showInterstitialAd(editActivity, interstitialAd);
    }

    @Override
    public void e() {
    }

    @Override
    public void l() {
    }
}
