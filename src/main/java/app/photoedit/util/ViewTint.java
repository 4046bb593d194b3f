/*
 * Recolours views with one colour. Text views and buttons get a new text colour, while compound
 * drawables and images get an SRC_IN colour filter, which keeps each image's shape and alpha but
 * replaces its colour. tint picks the treatment from the view's runtime type, and withAlpha builds
 * a colour from an RGB value and a fraction of full opacity.
 */
package app.photoedit.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewTint
{
    public static void tint(View v, int color)
    {
        if(v instanceof TextView)
        {
            tintText((TextView) v, color);
        }
        // Button extends TextView, so a button is first tinted by the check above and then again
        // here, with the same result.
        if(v instanceof Button)
        {
            Button btn = (Button) v;
            for(Drawable drawable : btn.getCompoundDrawables()) {
                if(drawable == null) continue;
                drawable.setColorFilter(
                        new PorterDuffColorFilter(color,
                                PorterDuff.Mode.SRC_IN));
            }
            btn.setTextColor(color);
        }
        // Only the first child is examined; in an empty layout getChildAt returns null, which
        // fails both instanceof checks, so nothing is tinted.
        if(v instanceof LinearLayout)
        {
            LinearLayout ll = (LinearLayout)v;
            if(ll.getChildAt(0) instanceof ImageView)
            {
                ((ImageView)ll.getChildAt(0)).setColorFilter(new PorterDuffColorFilter(color,
                        PorterDuff.Mode.SRC_IN));
            }
            if(ll.getChildAt(0) instanceof TextView)
            {
                tintText((TextView) ll.getChildAt(0), color);
            }
        }
        // The checks are not exclusive, so a view that matches several types gets each treatment
        // in turn.
        if(v instanceof ImageView)
        {
            ImageView img = (ImageView)v;
            img.setColorFilter(new PorterDuffColorFilter(color,
                    PorterDuff.Mode.SRC_IN));
        }
    }
    public static void tintText(TextView text, int color)
    {
        // Get the compound drawables of the text view:
        // An array is returned with the images in this order:
        // idx 0: left, idx 1: top, idx 2: right, idx 3: bottom
        for(Drawable drawable : text.getCompoundDrawables()) {
            if(drawable == null) continue;
            drawable.setColorFilter(
                    new PorterDuffColorFilter(color,
                            PorterDuff.Mode.SRC_IN));
        }
        text.setTextColor(color);
    }
    /**
     * alpha is a fraction of full opacity, so 0.5 gives alpha (int)(255 * 0.5) = 127; any alpha
     * bits already in originalColor are discarded.
     */
    public static int withAlpha(int originalColor, double alpha) {
        Log.i("PERCENT",alpha+"");
        // Keeps only the RGB bits, for example 0x80FF0000 becomes 0xFF0000.
        originalColor = originalColor & 0xffffff;
        // Convert the value:
        int value = Color.parseColor(String.format("#%06X", originalColor));
        // Formatting the colour as "#RRGGBB" and parsing it gives full alpha, so
        // Color.alpha(value) is 255 here and newAlpha is 255 * alpha, truncated.
        int newAlpha = (int) (Color.alpha(value) * alpha);
        return Color.argb(newAlpha, Color.red(value), Color.green(value), Color.blue(value));
    }
}
