/*
 * Builds an ACTION_SEND text intent with the store link for the running package, taken from
 * G.context.getPackageName(), and opens it through a chooser titled Share.
 */
package app.editor.click;

import android.content.Intent;
import android.view.View;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityAbout;

/**
 * Shares this app's store link as plain text.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public ShareAppClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + G.context.getPackageName());
        // createChooser makes the system show the app picker every time, even if a default sharing
        // app is set.
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
