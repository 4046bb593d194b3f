package app.photoedit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.renvonex.android.photoeditor.view.G;

import java.io.InputStream;

/**
 * Turns an image URI into a drawable and a drawable into a bitmap.
 */
public class DrawableUtil {

    /**
     * Decodes the image the URI points at (a file:// crop output or a content:// URI). Returns
     * null when it cannot be read.
     */
    public static Drawable fromUri(Uri uri) {
        Bitmap bitmap = null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        } else {
            // try-with-resources closes the stream even when decoding fails; a null stream skips
            // close instead of throwing.
            try (InputStream in = G.context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(G.context.getResources(), bitmap);
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new ARGB bitmap of
     * its intrinsic size (1x1 when it has none).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable that holds no bitmap falls through and is drawn like any other
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // This is the drawable's own bitmap, so recycling it also affects the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as ColorDrawable report -1; clamping to 1 keeps createBitmap from
        // throwing.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
