package com.renvonex.android.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.zomato.photofilters.imageprocessors.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.asset.model.BitmapHolder;
import app.editor.FilterRegistry;
import app.ui.adapter.ThumbnailAdapter;

import static com.renvonex.android.photoeditor.AppTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The effects panel: round thumbnails of the background through the original and the five
 * filters, a tap that filters the background, and the filters' own pixel rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private static final int BACKGROUND = Color.rgb(200, 220, 240);

    @Test
    public void effectsShowTheBackgroundThroughEachFilterAndATapFiltersTheBackground() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        editor.findViewById(R.id.btn_effects).performClick();
        idle();

        RecyclerView list = editor.thumbnailsRecycler;
        assertEquals(View.VISIBLE, list.getVisibility());
        ThumbnailAdapter adapter = (ThumbnailAdapter) list.getAdapter();
        assertEquals(6, adapter.getItemCount());
        Set<Integer> centres = new HashSet<>();
        for (BitmapHolder thumbnail : adapter.thumbnails) {
            assertEquals(80, thumbnail.bitmap.getWidth());
            assertEquals(0, Color.alpha(thumbnail.bitmap.getPixel(0, 0)));
            centres.add(thumbnail.bitmap.getPixel(40, 40));
        }
        assertEquals(BACKGROUND, adapter.thumbnails.get(0).bitmap.getPixel(40, 40));
        assertEquals(6, centres.size());

        list.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        idle();
        Bitmap background = ((BitmapDrawable) ActivityPhotoEdit.drawingFrame.getBackground()).getBitmap();
        assertEquals(adapter.thumbnails.get(1).bitmap.getPixel(40, 40), background.getPixel(300, 700));
    }

    @Test
    public void theFirstFiltersToneCurveMapsItsKnotsOnAllThreeChannels() throws Exception {
        Filter toneCurve = appFilters().get(1).transform;

        assertArrayEquals(new int[]{Color.rgb(58, 6, 233)},
                pixels(toneCurve.processFilter(bitmap(Color.rgb(100, 34, 207)))));
    }

    @Test
    public void brightnessAndContrastOfTheSecondFilterStayWithin0And255() throws Exception {
        Filter curveBrightnessContrast = appFilters().get(2).transform;

        // red through its curve (146 -> 80, 0 -> 0, 255 -> 255), then all channels +30, contrast 1
        assertArrayEquals(new int[]{Color.rgb(110, 255, 30), Color.rgb(30, 30, 255)},
                pixels(curveBrightnessContrast.processFilter(
                        bitmap(Color.rgb(146, 250, 0), Color.rgb(0, 0, 255)))));
    }

    /** The filters the effects button builds for the editor's background. */
    private static java.util.List<BitmapHolder> appFilters() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        editor.findViewById(R.id.btn_effects).performClick();
        idle();
        return FilterRegistry.filters;
    }

    private static Bitmap bitmap(int... colors) {
        return Bitmap.createBitmap(colors, colors.length, 1, Bitmap.Config.ARGB_8888);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), 1);
        return pixels;
    }
}
