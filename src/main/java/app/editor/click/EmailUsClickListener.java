package app.editor.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityAbout;

/**
 * Opens a mail client addressed to the developer ("email us" on the about screen).
 */
public class EmailUsClickListener implements View.OnClickListener {
    /**
     * The address is a placeholder, to be replaced by the app's own support address.
     */
    public static final String EMAIL_ADDRESS = "support@renvonex.example";

    public final ActivityAbout activity;

    public EmailUsClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto uri limits the choices to mail apps.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL_ADDRESS));
        // A missing handler is only logged, so the tap then shows nothing.
        try {
            this.activity.startActivity(Intent.createChooser(email, "Email"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
