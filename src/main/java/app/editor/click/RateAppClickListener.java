/*
 * Opens this app's store page for rating, trying the market scheme first and falling back to the
 * web store page when no installed activity can handle it.
 */
package app.editor.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityAbout;

public class RateAppClickListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public RateAppClickListener(ActivityAbout act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + G.context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The web fallback is a plain view intent that carries none of those flags.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + G.context.getPackageName())));
        }
    }
}
