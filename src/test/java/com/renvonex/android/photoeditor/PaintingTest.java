/*
 * Paints on the editor's brush layer through the painting panel's own views and checks the result
 * pixel by pixel. openBrush opens the editor, the painting panel and the brush; seek sets a
 * slider; stroke sends a real touch gesture to the drawing frame; and layer renders the brush view
 * alone onto a transparent bitmap so that only strokes are read, never the background. Size,
 * opacity, colour, the eraser, undo/redo and the layers menu are each checked through pixels or
 * view state after the gesture has been idled through.
 */
package com.renvonex.android.photoeditor;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.ui.overlay.brush.BrushOverlayView;

import static com.renvonex.android.photoeditor.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Painting on the brush layer of the editor, through the painting panel's own controls and real
 * touch events on the drawing frame.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintingTest {

    @Test
    public void brushDrawsWithItsSizeOpacityAndColourStrokesUndoAndRedoAndTheLayerIsListed() throws Exception {
        // Swatch 3 in the colour list is the colour that assertColour checks for below, and the
        // list must already have children for getChildAt(3) to be non-null.
        ActivityPhotoEdit editor = openBrush();
        // a swatch in BRUSH_COLOR mode, then size 30 and opacity 50 %
        ((RecyclerView) editor.findViewById(R.id.recycler_content_color)).getChildAt(3)
                .findViewById(R.id.color_view).performClick();
        seek(editor, R.id.seekbar_volume_brush, 30);
        // Opacity 50 turns into alpha 128 in the assertion below: half of 255 is 127.5, and
        // assertColour allows a difference of 3.
        seek(editor, R.id.seekbar_transparency_brush_color, 50);
        stroke(20, 60, 280, 60);

        Bitmap layer = layer();
        // (150, 60) is the middle of the stroke from x 20 to x 280 along y 60.
        int painted = layer.getPixel(150, 60);
        // Bitmap.getPixel returns unpremultiplied colour, so the red channels stay at the swatch's
        // value even at half alpha.
        assertColour(Color.parseColor("#F44336"), 128, painted);
        // With size 30 the painted band reaches 12 pixels from the centre line but not 20, which
        // pins the half width to somewhere between those two values.
        assertTrue(Color.alpha(layer.getPixel(150, 60 + 12)) > 0);
        assertEquals(0, Color.alpha(layer.getPixel(150, 60 + 20)));

        // the colour picker: the picked colour goes to the brush, still at 50 %
        editor.findViewById(R.id.open_color_picker_brush).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is the dialog shown most recently; its initial colour is set directly and
        // then accepted with the positive button.
        AppTestSupport.find(picker.getWindow().getDecorView(), ColorPickerView.class).setInitialColor(Color.BLUE);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        stroke(20, 160, 280, 160);
        int blue = layer().getPixel(150, 160);
        // The new colour keeps the earlier 50 % opacity, so the alpha is still about 128.
        assertColour(Color.BLUE, 128, blue);

        editor.findViewById(R.id.img_prev).performClick();
        // Undo removes only the last stroke: the blue line at y 160 is gone while the red line at
        // y 60 stays.
        assertEquals(0, Color.alpha(layer().getPixel(150, 160)));
        assertTrue(Color.alpha(layer().getPixel(150, 60)) > 0);
        editor.findViewById(R.id.img_next).performClick();
        // Redo brings back exactly the same pixel value that the blue stroke had.
        assertEquals(blue, layer().getPixel(150, 160));

        editor.findViewById(R.id.img_menu).performClick();
        idle();
        RecyclerView layers = editor.findViewById(R.id.rc_work_item);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rtl_menu).getVisibility());
        // The layers list holds one entry, and that entry is the brush view itself, the same
        // instance the drawing frame returns.
        assertEquals(1, layers.getAdapter().getItemCount());
        assertSame(ActivityPhotoEdit.drawingFrame.getBrushDrawingView(),
                ((app.ui.adapter.WorkspaceAdapter) layers.getAdapter()).items.get(0));
    }

    @Test
    public void theEraserRemovesAlongItsStrokeWithItsSize() throws Exception {
        ActivityPhotoEdit editor = openBrush();
        seek(editor, R.id.seekbar_volume_brush, 40);
        // Brush size 40 makes a wide, fully opaque horizontal band for the eraser to cut across.
        stroke(20, 100, 280, 100);
        editor.findViewById(R.id.tv_eraser).performClick();
        seek(editor, R.id.seekbar_volume_eraser, 20);
        stroke(150, 10, 150, 220);

        Bitmap layer = layer();
        // The eraser runs vertically at x 150 with size 20, so the band is cleared at its centre
        // and 8 pixels to the side, but not 14 pixels away or at x 60, where alpha stays 255.
        assertEquals(0, Color.alpha(layer.getPixel(150, 100)));
        assertEquals(0, Color.alpha(layer.getPixel(150 + 8, 100)));
        assertEquals(255, Color.alpha(layer.getPixel(150 + 14, 100)));
        assertEquals(255, Color.alpha(layer.getPixel(60, 100)));
    }

    @Test
    public void theBrushButtonTurnsTheBrushOffAndOnAndBackFromTheEraser() throws Exception {
        ActivityPhotoEdit editor = openBrush();
        BrushOverlayView brush = ActivityPhotoEdit.drawingFrame.getBrushDrawingView();
        // The brush is already on after openBrush, so this click turns it off and the stroke that
        // follows must leave the layer empty.
        editor.findViewById(R.id.tv_brush).performClick();
        assertFalse(brush.getBrushDrawingMode());
        stroke(20, 60, 280, 60);
        assertEquals(0, Color.alpha(layer().getPixel(150, 60)));

        editor.findViewById(R.id.tv_brush).performClick();
        assertTrue(brush.getBrushDrawingMode());
        editor.findViewById(R.id.tv_eraser).performClick();
        // From eraser mode, a click on the brush button returns to drawing rather than switching
        // the brush off.
        editor.findViewById(R.id.tv_brush).performClick();
        assertTrue(brush.getBrushDrawingMode());
        assertFalse(brush.eraserMode);
    }

    /** Opens the editor, its painting panel and the brush, as a user does. */
    private static ActivityPhotoEdit openBrush() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        editor.findViewById(R.id.btn_painting).performClick();
        // The painting panel must be visible before the brush button is clicked.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_painting).getVisibility());
        editor.findViewById(R.id.tv_brush).performClick();
        idle();
        return editor;
    }

    /**
     * SeekBar.setProgress calls the bar's change listener directly, so the new value takes effect
     * without a touch on the bar.
     */
    private static void seek(ActivityPhotoEdit editor, int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    /** A finger stroke across the drawing frame, in its own coordinates. */
    private static void stroke(float x1, float y1, float x2, float y2) {
        // Events go straight to the frame, so the coordinates are in the frame's own coordinate
        // system and not in screen coordinates.
        View frame = ActivityPhotoEdit.drawingFrame;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Ten moves at even tenths of the path; for 20 to 280 the x values run 46, 72 and so on up
        // to 280, with each event one millisecond after the last.
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2, y2, 0));
        // Idling afterwards lets anything the gesture posted finish before pixels are read.
        idle();
    }

    /** What the brush layer draws, on a transparent bitmap of its size. */
    private static Bitmap layer() {
        BrushOverlayView brush = ActivityPhotoEdit.drawingFrame.getBrushDrawingView();
        // An ARGB_8888 bitmap keeps the alpha channel, which the size and eraser checks read.
        Bitmap bitmap = Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888);
        brush.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour at the given alpha, within the rounding of a half transparent pixel. */
    private static void assertColour(int rgb, int alpha, int pixel) {
        // Each channel may be off by up to 3, which covers the rounding of a half-transparent
        // pixel, such as 127 or 128 for half of 255.
        assertEquals(alpha, Color.alpha(pixel), 3);
        assertEquals(Color.red(rgb), Color.red(pixel), 3);
        assertEquals(Color.green(rgb), Color.green(pixel), 3);
        assertEquals(Color.blue(rgb), Color.blue(pixel), 3);
    }
}
