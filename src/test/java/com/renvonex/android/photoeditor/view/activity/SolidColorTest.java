/*
 * Robolectric tests of ActivitySolidColor. They find the palette's swatch views by walking the
 * view tree, pick one and a ratio, and press check. The editor intent that check starts is then
 * read back, and the painted file named in its "backgroundUri" extra is decoded to check its size
 * and colour. The second test checks that the picked colour survives a stop and restart of the
 * same activity instance.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.renvonex.android.photoeditor.AppTestSupport;
import com.renvonex.android.photoeditor.R;
import com.thebluealliance.spectrum.internal.ColorItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The solid colour background: a palette colour at a chosen ratio, painted into a file and handed
 * to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class SolidColorTest {

    /**
     * Depth-first and in child order, so index 2 is the third swatch in layout order. A ColorItem
     * is collected without looking inside it.
     */
    private static void collectSwatches(View view, List<ColorItem> swatches) {
        if (view instanceof ColorItem) {
            swatches.add((ColorItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSwatches(((ViewGroup) view).getChildAt(i), swatches);
            }
        }
    }

    /** Clicks the check button and returns the editor intent it starts. */
    private static Intent check(ActivitySolidColor screen) {
        screen.findViewById(R.id.btn_check).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        // Fails the test if check opened any screen other than the editor.
        assertEquals(ActivityPhotoEdit.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    private static Bitmap background(Intent editor) {
        // The extra holds a URI string, and getPath gives the file path. decodeFile returns null
        // for an unreadable file, and the caller's getWidth then throws.
        return BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("backgroundUri")).getPath());
    }

    /**
     * The fixed 360x640dp xxhdpi screen gives the preview area a definite size, so the 1:1 fit
     * checks compare real pixels.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void paletteColourAtTheChosenRatioOpensTheEditor() {
        ActivitySolidColor screen = Robolectric.buildActivity(ActivitySolidColor.class).setup().get();
        AppTestSupport.idle();
        ViewGroup.LayoutParams preview = screen.colorPreview.getLayoutParams(); // 1:1 within its area
        assertEquals(preview.width, preview.height);
        assertTrue(preview.width <= screen.colorShowParent.getWidth());
        assertTrue(preview.height <= screen.colorShowParent.getHeight());

        List<ColorItem> swatches = new ArrayList<>();
        collectSwatches(screen.findViewById(R.id.palette), swatches);
        int[] colors = screen.getResources().getIntArray(R.array.demo_colors);
        // One swatch for each entry in demo_colors.
        assertEquals(colors.length, swatches.size());
        swatches.get(2).performClick();
        AppTestSupport.idle();
        assertEquals(colors[2], screen.selectedColor);

        screen.findViewById(R.id.btn_16_9).performClick();
        assertEquals("16:9", screen.ratioText.getText().toString());

        Intent editor = check(screen);
        assertEquals("16:9", editor.getStringExtra("ratio"));
        // The default of true comes back false, and together with the hasExtra check below this
        // proves the extra was set to false rather than left out.
        assertFalse(editor.getBooleanExtra("extraImage", true));
        assertTrue(editor.hasExtra("extraImage"));
        Bitmap bitmap = background(editor);
        // A 16:9 background is painted at 1280 by 720. The pixel at (640, 360) is its centre.
        assertEquals(1280, bitmap.getWidth());
        assertEquals(720, bitmap.getHeight());
        assertEquals(colors[2], bitmap.getPixel(640, 360));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePickedColourStaysWhenTheScreenComesBack() {
        ActivityController<ActivitySolidColor> controller = Robolectric.buildActivity(ActivitySolidColor.class).setup();
        ActivitySolidColor screen = controller.get();
        AppTestSupport.idle();
        List<ColorItem> swatches = new ArrayList<>();
        collectSwatches(screen.findViewById(R.id.palette), swatches);
        swatches.get(2).performClick();
        // Stops and restarts the same instance rather than recreating it, so the screen reference
        // stays valid.
        controller.pause().stop().restart().start().resume();
        // Forces another layout pass before the colour is read.
        screen.colorPreview.requestLayout();
        AppTestSupport.idle();
        assertEquals(screen.getResources().getIntArray(R.array.demo_colors)[2], screen.selectedColor);
    }
}
