package app.asset.model;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Pairs a bitmap with its filter; the bitmap starts null until one is loaded.
 */
public class BitmapHolder {
    public Bitmap bitmap = null;
    public Filter filter = new Filter();

}
