/*
 * Receives the ads SDK initialization callback; the constructor ignores its app argument and the
 * callback does nothing with the status.
 */
package app.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.renvonex.android.photoeditor.view.G;

public class AdsInitializationListener implements OnInitializationCompleteListener {

    public AdsInitializationListener(G app) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
