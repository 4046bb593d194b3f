// Stand-in for Zomato photofilters (not served): one step of a Filter, applied to a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
