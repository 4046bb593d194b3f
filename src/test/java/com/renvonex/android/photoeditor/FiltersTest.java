/*
 * Drives the effects panel of a freshly opened editor and checks it by reading pixels: the
 * thumbnails come from the adapter's BitmapHolder list, and the background comes from the drawing
 * frame through background(). Each click is followed by idle() so that work posted to the main
 * looper has run before any pixel is read. The last part leaves for the painting panel and comes
 * back, which must restore the unfiltered background and still let the same filter apply again.
 */
package com.renvonex.android.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.asset.model.BitmapHolder;
import app.ui.adapter.ThumbnailAdapter;

import static com.renvonex.android.photoeditor.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;

/**
 * The effects panel: round thumbnails of the background through the original and the five
 * filters, and a tap that filters the background.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /**
     * The colour the unfiltered background is expected to have. It is checked against the first
     * thumbnail's centre and against the background after a return from painting, so the editor
     * opened by openEditor must carry this colour.
     */
    private static final int BACKGROUND = Color.rgb(200, 220, 240);

    @Test
    public void effectsShowTheBackgroundThroughEachFilterAndATapFiltersTheBackground() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        editor.findViewById(R.id.btn_effects).performClick();
        idle();

        RecyclerView list = editor.thumbnailsRecycler;
        assertEquals(View.VISIBLE, list.getVisibility());
        ThumbnailAdapter adapter = (ThumbnailAdapter) list.getAdapter();
        // Six items: the unfiltered original first, then one per filter.
        assertEquals(6, adapter.getItemCount());
        Set<Integer> centres = new HashSet<>();
        for (BitmapHolder thumbnail : adapter.thumbnails) {
            assertEquals(80, thumbnail.bitmap.getWidth());
            // A fully transparent corner pixel is how the round shape is checked; (40, 40) is the
            // centre of an 80-pixel-wide thumbnail.
            assertEquals(0, Color.alpha(thumbnail.bitmap.getPixel(0, 0)));
            centres.add(thumbnail.bitmap.getPixel(40, 40));
        }
        assertEquals(BACKGROUND, adapter.thumbnails.get(0).bitmap.getPixel(40, 40));
        // Six distinct centre colours means every filter changes the colour and no two filters
        // give the same result.
        assertEquals(6, centres.size());

        // Child 1 is the first filter after the original, and the tap goes to the row's thumbnail
        // view rather than to the row itself.
        list.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        idle();
        int filtered = adapter.thumbnails.get(1).bitmap.getPixel(40, 40);
        // The background is one flat colour, so any point, here (300, 700), shows the same
        // filtered value as the thumbnail's centre.
        assertEquals(filtered, background().getPixel(300, 700));

        // Painting, then Effects again: the original background, and the same filter taps anew
        editor.findViewById(R.id.btn_painting).performClick();
        editor.findViewById(R.id.btn_effects).performClick();
        idle();
        // Going through painting must drop the filter, so the background reads as the original
        // colour again before the same thumbnail is tapped.
        assertEquals(BACKGROUND, background().getPixel(300, 700));
        list.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        idle();
        assertEquals(filtered, background().getPixel(300, 700));
    }

    private static Bitmap background() {
        // The cast means this throws ClassCastException if the frame's background is anything but
        // a BitmapDrawable.
        return ((BitmapDrawable) ActivityPhotoEdit.drawingFrame.getBackground()).getBitmap();
    }
}
