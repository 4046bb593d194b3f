package app.editor.click;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that wraps every base context.
 */
public class BaseEditorActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context context) {
        // Wrap the context before super, so all later resource lookups see the wrapper.
        super.attachBaseContext(new d.a.a.a.g_2(context, null));
    }
}
