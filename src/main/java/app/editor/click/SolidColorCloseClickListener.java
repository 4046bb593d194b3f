/*
 * Close button for the solid color screen; a click only finishes ActivitySolidColor, removing it
 * from the back stack.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivitySolidColor;

public class SolidColorCloseClickListener implements View.OnClickListener {
    public final ActivitySolidColor activity;

    public SolidColorCloseClickListener(ActivitySolidColor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
