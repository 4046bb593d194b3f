package app.editor.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

/**
 * Opens the developer's Instagram page, in the Instagram app when it is installed and in the
 * browser otherwise.
 */
public class InstagramClickListener implements View.OnClickListener {
    /**
     * The handle is a placeholder, to be replaced by the app's own account.
     */
    public static final String INSTAGRAM_HANDLE = "renvonex";

    public final ActivityMain activity;

    public InstagramClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent instagram = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.instagram.com/_u/" + INSTAGRAM_HANDLE));
        // With the package set, startActivity throws ActivityNotFoundException when that app is
        // missing, and that exception triggers the fallback.
        instagram.setPackage("com.instagram.android");
        try {
            this.activity.startActivity(instagram);
        } catch (ActivityNotFoundException e) {
            // The fallback has no package and no _u/ segment, so any handler of https links can
            // open it.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/" + INSTAGRAM_HANDLE)));
        }
    }
}
