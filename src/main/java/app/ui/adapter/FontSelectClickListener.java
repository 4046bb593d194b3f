/*
 * Reports a picked font. It passes the typeface to the font adapter's listener, then stores the
 * font path in the shared G.defaultFont, so the path is stored only if the listener returns
 * normally.
 */
package app.ui.adapter;

import android.graphics.Typeface;
import android.view.View;

import com.renvonex.android.photoeditor.view.G;

public class FontSelectClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final String fontPath;
    public final Typeface typeface;

    public FontSelectClickListener(FontAdapter adapter, Typeface typeface, String fontPath) {
        this.adapter = adapter;
        this.typeface = typeface;
        this.fontPath = fontPath;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onFontPicked(this.typeface);
        G.defaultFont = this.fontPath;
    }
}
