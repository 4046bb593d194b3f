/*
 * Base activity that wraps its base context with ViewPumpContextWrapper, so views inflated in
 * subclasses pass through ViewPump interception.
 */
package app.editor.click;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseEditorActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
