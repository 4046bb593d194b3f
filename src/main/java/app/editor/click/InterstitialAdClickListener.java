package app.editor.click;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivitySave;

/**
 * Shows an interstitial ad before saving when online; offline it skips straight to the permission
 * request.
 */
public class InterstitialAdClickListener implements View.OnClickListener {
  public final ActivitySave activity;

  public InterstitialAdClickListener(ActivitySave activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.loadingDialog.show();
    ActivitySave activity = this.activity;
    ConnectivityManager cm =
        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // A null active network counts as offline.
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
    if (!isConnected) {
      activity.loadingDialog.dismiss();
      activity.requestStoragePermission();
    } else {
      activity.adHelper = new InterstitialAd(activity);
      activity.adHelper.setAdUnitId(activity.getString(R.string.interstitial_id));
      AdRequest adRequest = new AdRequest.Builder().build();
      activity.adHelper.loadAd(adRequest);
      activity.adHelper.setAdListener(new SaveDismissListener(activity));
      activity.adHelper.show();
      // The timer runs for 6000 ms in 1000 ms ticks, six ticks in all, alongside the ad load;
      // a loaded ad cancels it, so only one of the two goes on to the permission request.
      activity.saveTimer = new SaveCountDownTimer(activity, 6000L, 1000L);
      activity.saveTimer.start();
    }
  }
}
