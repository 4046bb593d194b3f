/*
 * Handles a tap on a colour swatch. It parses the stored string and passes the int to the
 * adapter's listener, which must be set because it is called without a check.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final String color;

    public ColorClickListener(ColorAdapter adapter, String color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onColorPicked(Color.parseColor(this.color));
    }
}
