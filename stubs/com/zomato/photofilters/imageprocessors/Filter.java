// Stand-in for Zomato photofilters (not served): a list of sub-filters applied in order, in pure
// Java (no native image processor).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public Filter() {
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /**
     * Applies every sub-filter in order to a mutable ARGB_8888 copy of the input and returns the
     * copy; the input bitmap is left as it was.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        // Filters a copy, unlike the library, which edits in place.
        Bitmap outputImage = inputImage.copy(Bitmap.Config.ARGB_8888, true);
        for (SubFilter subFilter : subFilters) {
            outputImage = subFilter.process(outputImage);
        }
        return outputImage;
    }
}
