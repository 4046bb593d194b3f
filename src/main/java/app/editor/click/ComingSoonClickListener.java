/*
 * Click handler that only shows a short toast telling the user the feature is coming soon.
 */
package app.editor.click;

import android.view.View;
import android.widget.Toast;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ComingSoonClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public ComingSoonClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing else changes; the activity reference is kept only to reach a context for the
        // toast.
        Toast.makeText(this.activity.getApplicationContext(), "comming soon!!", Toast.LENGTH_SHORT).show();
    }
}
