/*
 * Exercises each text job of the editor from its own control and checks the selected
 * TextOverlayView, its MagicTextView and the panels, with undo and redo through img_prev and
 * img_next. A fresh editor is opened before each test, and the private steps share it: click and
 * seek idle the main looper after acting, and dialogs are taken from ShadowDialog.getLatestDialog,
 * so those steps must run right after the action that opens the dialog. Lists that Robolectric has
 * not yet laid out are forced through laidOut before their rows are read. The font tests also use
 * the asset server and the fonts folder on disk.
 */
package com.renvonex.android.photoeditor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.customView.MagicTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import assetserver.AssetServer;

import app.photoedit.loader.AssetLoader;
import app.photoedit.model.FontItem;
import app.photoedit.model.FontsResponse;
import app.photoedit.util.DownloadQueue;
import app.photoedit.util.FileCatalog;
import app.ui.overlay.TextOverlayView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The text jobs of the editor, each from its own control: write, marks, fonts, size, colour,
 * gradient, background, border, shadow, style and spacing, with undo/redo where the code records.
 */
@RunWith(RobolectricTestRunner.class)
public class TextJobsTest {

    /**
     * Ten mark button ids, in the same order as the characters of MARKS; the marks test depends on
     * the two orders matching.
     */
    private static final int[] MARK_BUTTONS = {R.id.t_tnween_fatah, R.id.t_tnween_tam, R.id.t_tnween_kasr,
            R.id.t_fatah, R.id.t_tamma, R.id.t_kasra, R.id.t_shadaa, R.id.t_skoon, R.id.t_mad, R.id.t_mad_elharf};
    /**
     * Ten characters, one per entry of MARK_BUTTONS, in the order the buttons are pressed.
     */
    private static final String MARKS = "\u064B\u064C\u064D\u064E\u064F\u0650\u0651\u0652\u0653\u0640";

    /**
     * Set again before every test by openEditor, so no layer or undo step carries over between
     * tests through this field.
     */
    private ActivityPhotoEdit editor;

    @Before
    public void openEditor() throws Exception {
        editor = AppTestSupport.openEditor();
    }

    // ---- steps -------------------------------------------------------------------------------

    private void click(int id) {
        // Idling after each click lets listeners that post their work finish before the next
        // assertion.
        editor.findViewById(id).performClick();
        AppTestSupport.idle();
    }

    /** btn_text, then txt_write: the text dialog. */
    private Dialog openTextDialog() {
        click(R.id.btn_text);
        click(R.id.txt_write);
        // The text dialog is whichever dialog was shown last.
        return ShadowDialog.getLatestDialog();
    }

    private static void done(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.textInput)).setText(text);
        dialog.findViewById(R.id.done).performClick();
        AppTestSupport.idle();
    }

    /** Writes a text layer through the text dialog and returns it (it is then selected). */
    private TextOverlayView addText(String text) {
        done(openTextDialog(), text);
        // After done, the editor's currentView is the new layer, which is why the cast to
        // TextOverlayView holds.
        return (TextOverlayView) editor.currentView;
    }

    private void undo() {
        click(R.id.img_prev);
    }

    private void redo() {
        click(R.id.img_next);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are both 0; the event is recycled once dispatched, since the view
        // does not keep it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        AppTestSupport.idle();
        // Only a list with no children is measured and laid out by hand, at up to 2000 by 2000, so
        // a list that already has rows keeps its layout.
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 2000, 2000);
        }
        return list;
    }

    /** Taps the swatch at index in the colour list of the open panel. */
    private void swatch(int index) {
        RecyclerView colors = laidOut((RecyclerView) editor.findViewById(R.id.recycler_content_color));
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which
        // laidOut is there to prevent.
        colors.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.color_view).performClick();
        AppTestSupport.idle();
    }

    /**
     * The colours the tests expect from swatches 3, 4 and 2 of the colour list.
     */
    private static final int SWATCH_RED = Color.parseColor("#F44336");
    private static final int SWATCH_PINK = Color.parseColor("#E91E63");
    private static final int SWATCH_GREY = Color.parseColor("#9E9E9E");

    /** Picks colour in the latest colour-picker dialog and presses ok. */
    private static void pickColour(int colour) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must still be showing; otherwise the colour would go to a picker that is
        // already closed.
        assertTrue(dialog.isShowing());
        AppTestSupport.find(dialog.getWindow().getDecorView(), ColorPickerView.class).setInitialColor(colour);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }


    private void seek(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
        AppTestSupport.idle();
    }

    private float sp(float size) {
        // Converts a size in sp to pixels, since getTextSize reports pixels; with a scaled density
        // of 2, sp(25) would be 50.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, editor.getResources().getDisplayMetrics());
    }

    // ---- 1. write ------------------------------------------------------------------------------

    @Test
    public void writingPutsATextLayerOnTheCanvasThatUndoesAndRedoes() {
        TextOverlayView layer = addText("Hello");

        // A written layer is a direct child of the drawing frame.
        assertSame(ActivityPhotoEdit.drawingFrame, layer.getParent());
        assertTrue(layer.textView instanceof MagicTextView);
        assertEquals("Hello", layer.getText());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_writing).getVisibility());

        undo();
        // Undo removes the layer from the frame, and redo attaches the very same object again.
        assertNull(layer.getParent());
        redo();
        assertSame(ActivityPhotoEdit.drawingFrame, layer.getParent());
    }

    @Test
    public void aDoubleTapOrTheEditControlEditsTheTextAgain() {
        TextOverlayView layer = addText("Hello");
        float x = layer.getWidth() / 2f;
        float y = layer.getHeight() / 2f;
        // Two down and up pairs at the layer's centre make the double tap that reopens the text
        // dialog.
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        touch(layer, MotionEvent.ACTION_UP, x, y);
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        touch(layer, MotionEvent.ACTION_UP, x, y);
        AppTestSupport.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reopened dialog is filled in with the layer's current text.
        assertEquals("Hello", ((EditText) dialog.findViewById(R.id.textInput)).getText().toString());
        done(dialog, "Hi there");
        assertEquals("Hi there", layer.getText());
        assertSame(ActivityPhotoEdit.drawingFrame, layer.getParent());

        // The edit control in the writing panel opens the same dialog, again filled in with the
        // current text.
        click(R.id.txt_edit_text);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hi there", ((EditText) dialog.findViewById(R.id.textInput)).getText().toString());
        done(dialog, "Third");
        assertEquals("Third", layer.getText());

        undo();
        // Undo of an edit restores the previous text on the same layer.
        assertEquals("Hi there", layer.getText());
        redo();
        assertEquals("Third", layer.getText());
    }

    // ---- 2. marks ------------------------------------------------------------------------------

    @Test
    public void theTenMarkButtonsInsertTheirMarksAtTheCursor() {
        Dialog dialog = openTextDialog();
        EditText input = dialog.findViewById(R.id.textInput);
        input.setText("ab");
        // The cursor sits between "a" and "b", so every mark is inserted there.
        input.setSelection(1);

        for (int id : MARK_BUTTONS) {
            dialog.findViewById(id).performClick();
        }

        // Each mark goes in at the cursor, and the cursor moves past it, so the ten marks line up
        // in button order and the cursor ends at 1 + 10 = 11.
        assertEquals("a" + MARKS + "b", input.getText().toString());
        assertEquals(1 + MARKS.length(), input.getSelectionEnd());
        dialog.findViewById(R.id.done).performClick();
        AppTestSupport.idle();
        assertEquals("a" + MARKS + "b", ((TextOverlayView) editor.currentView).getText());
    }

    // ---- 3. fonts ------------------------------------------------------------------------------

    private View openFonts() {
        click(R.id.txt_font);
        // The root of the font dialog, from which the tabs and the list are found by id.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler_font_list).getRootView();
    }

    private static RecyclerView fontList(View fonts) {
        return laidOut((RecyclerView) fonts.findViewById(R.id.recycler_font_list));
    }

    private static String fontAt(View fonts, int index) {
        // fontPaths holds one path for each row; its order is the row order.
        return ((app.ui.adapter.FontAdapter) fontList(fonts).getAdapter()).fontPaths.get(index);
    }

    private static int fontCount(View fonts) {
        return fontList(fonts).getAdapter().getItemCount();
    }

    private static View fontRow(View fonts, int index) {
        return fontList(fonts).findViewHolderForAdapterPosition(index).itemView;
    }

    private static void tab(View fonts, int id) {
        fonts.findViewById(id).performClick();
        AppTestSupport.idle();
    }

    private static void waitForDownloads(File folder, File served) throws InterruptedException {
        // Only the .ttf files in the served folder are expected; with none there, the loop returns
        // on its first pass.
        File[] expected = served.listFiles((dir, name) -> name.endsWith(".ttf"));
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            // Idling on each pass lets download callbacks posted to the main looper run while the
            // test waits.
            AppTestSupport.idle();
            boolean all = true;
            // A copy counts only once its length equals the served file's; a file that is missing
            // has length 0, so it is not yet done.
            for (File font : expected) {
                File copy = new File(folder, font.getName());
                all &= copy.length() == font.length();
            }
            if (all) {
                return;
            }
            // Polls every 50 ms until the 20-second deadline, then fails with the folder's path.
            Thread.sleep(50);
        }
        throw new AssertionError("fonts not downloaded to " + folder);
    }

    @Test
    public void theFontTabsListTheirFontsAndPickingOneSetsItOnTheText() throws Exception {
        AppTestSupport.assetServer();
        // Storage permission is granted here so that downloads can be written to the fonts folder.
        AppTestSupport.grantStorageAndCamera();
        File myFonts = new File(FileCatalog.fontsDir());
        myFonts.mkdirs(); // the app makes this folder at start (FontsFolderPermissionListener)
        TextOverlayView layer = addText("Font");
        Typeface before = layer.getTypeface();

        View fonts = openFonts();
        // The English tab is selected first, with two fonts whose paths start with "fontsEn/".
        assertEquals(2, fontCount(fonts));
        assertTrue(fontAt(fonts, 0).startsWith("fontsEn/"));
        assertEquals(View.VISIBLE, fonts.findViewById(R.id.select_font_eng_tv).getVisibility());
        // Each row's title shows the layer's text, here "Font", written in the row's font.
        assertEquals("Font", ((TextView) fontRow(fonts, 0).findViewById(R.id.txt_font_title)).getText().toString());

        tab(fonts, R.id.font_ar_tab);
        // The Arabic tab switches the list to right-to-left layout.
        assertEquals(View.LAYOUT_DIRECTION_RTL, fonts.findViewById(R.id.recycler_font_list).getLayoutDirection());
        assertEquals(2, fontCount(fonts));
        assertTrue(fontAt(fonts, 1).startsWith("fontsAr/"));
        tab(fonts, R.id.font_fa_tab);
        assertEquals(2, fontCount(fonts));
        assertTrue(fontAt(fonts, 0).startsWith("fontsFa/"));

        // my fonts: the server's fonts, downloaded from the asset server into the fonts folder
        waitForDownloads(myFonts, new File("stubs/assetserver/files/fonts"));
        tab(fonts, R.id.font_choosen_tab);
        assertEquals(View.VISIBLE, fonts.findViewById(R.id.recycler_font_list).getVisibility());
        assertEquals(2, fontCount(fonts));
        // Downloaded fonts are listed by their full path in the fonts folder, under names starting
        // "remote_dejavu_".
        assertTrue(fontAt(fonts, 0).startsWith(myFonts.getPath() + "/remote_dejavu_"));

        View row = fontRow(fonts, 1);
        Typeface chosen = ((TextView) row.findViewById(R.id.txt_font_title)).getTypeface();
        row.findViewById(R.id.lnr_font_container).performClick();
        AppTestSupport.idle();

        // The very Typeface instance that the row displays is the one set on the layer and on its
        // text view.
        assertSame(chosen, layer.getTypeface());
        assertSame(chosen, layer.textView.getTypeface());
        // Picking a font closes the font dialog.
        assertFalse(editor.fontDialog.isShowing());
        undo();
        // Undo restores the original Typeface instance, and redo restores the chosen one.
        assertSame(before, layer.getTypeface());
        redo();
        assertSame(chosen, layer.getTypeface());

        // the picked font is kept for the next text, though it is a file and not an asset
        TextOverlayView next = addText("Next");
        assertNotSame(layer, next);
        assertNotNull(next.getTypeface());
        // A new text starts with the picked font rather than the first layer's original typeface.
        assertNotSame(before, next.getTypeface());
    }

    @Test
    public void theStarAddsAndRemovesAFavouriteFont() {
        addText("Fav");
        View fonts = openFonts();
        String path = fontAt(fonts, 0);

        fontRow(fonts, 0).findViewById(R.id.img_font_star).performClick();
        // The favourite is stored with the path as both key and value, in preferences that are the
        // same as the "preferencesFavFonts" file opened in private mode.
        assertEquals(path, G.favFontPreferences.getString(path, null));
        assertEquals(path, editor.getSharedPreferences("preferencesFavFonts", 0).getString(path, null));

        tab(fonts, R.id.font_fav_tab);
        // The favourites tab lists exactly the one starred path.
        assertEquals(1, fontCount(fonts));
        assertEquals(path, fontAt(fonts, 0));
        assertEquals(View.VISIBLE, fonts.findViewById(R.id.select_font_fav_tv).getVisibility());

        fontRow(fonts, 0).findViewById(R.id.img_font_star).performClick();
        assertFalse(G.favFontPreferences.contains(path));
        // Switching to the tab again is what refreshes the list after the star is removed.
        tab(fonts, R.id.font_fav_tab);
        assertEquals(0, fontCount(fonts));
    }

    // ---- 4. size -------------------------------------------------------------------------------

    @Test
    public void theSizeDialogSetsTheSizeAndShrugsOffAnEmptyOrWrongEntry() {
        TextOverlayView layer = addText("Size");
        click(R.id.lnr_text_font_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText entry = dialog.findViewById(R.id.edt_font_size);
        // The size dialog opens on the default size 25, and the text view's size in pixels matches
        // 25 sp.
        assertEquals("25", entry.getText().toString());
        assertEquals(sp(25), layer.textView.getTextSize(), 0.01f);

        // An empty entry and a non-number are both refused: the dialog stays open and the size
        // stays 25.
        for (String wrong : new String[]{"", "big"}) {
            entry.setText(wrong);
            dialog.findViewById(R.id.btn_confirm).performClick();
            assertTrue(dialog.isShowing());
            assertEquals(25, layer.getTxtSize());
        }

        entry.setText("40");
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.idle();
        assertFalse(dialog.isShowing());
        assertEquals(40, layer.getTxtSize());
        assertEquals(sp(40), layer.textView.getTextSize(), 0.01f);
        // A valid entry closes the dialog and sets the size on the layer, on the text view in sp
        // and on the panel's size label.
        assertEquals("40", ((TextView) editor.findViewById(R.id.tv_font_size)).getText().toString());

        undo();
        assertEquals(25, layer.getTxtSize());
        // Undo also brings the panel's label back to the old size.
        assertEquals("25", ((TextView) editor.findViewById(R.id.tv_font_size)).getText().toString());
        redo();
        assertEquals(40, layer.getTxtSize());
    }

    @Test
    public void dragingTheResizeHandleAwayGrowsTheText() {
        TextOverlayView layer = addText("Handle");
        int width = layer.getLayoutParams().width;

        // The handle is dragged 40 pixels right and down; only the 40-pixel difference between
        // down and move matters to the width check.
        touch(layer.resizeHandle, MotionEvent.ACTION_DOWN, 1000, 1000);
        touch(layer.resizeHandle, MotionEvent.ACTION_MOVE, 1040, 1040);
        touch(layer.resizeHandle, MotionEvent.ACTION_UP, 1040, 1040);
        AppTestSupport.idle();

        // The width grows by exactly the horizontal distance dragged.
        assertEquals(width + 40, layer.getLayoutParams().width);
        assertTrue(layer.getTxtSize() > 25);
        assertTrue(layer.textView.getTextSize() > sp(25));
        // After the drag, the size label shows the layer's new size.
        assertEquals("" + layer.getTxtSize(), ((TextView) editor.findViewById(R.id.tv_font_size)).getText().toString());
        undo();
        assertEquals(25, layer.getTxtSize());
    }

    // ---- 5. colour and gradient ---------------------------------------------------------------

    @Test
    public void swatchesTransparencyNoColourAndThePickerColourTheText() {
        TextOverlayView layer = addText("Colour");
        click(R.id.txt_color_text);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnr_text_color).getVisibility());

        // Swatch 3 sets the text colour to SWATCH_RED.
        swatch(3);
        assertEquals(SWATCH_RED, layer.getTextColor());

        seek(R.id.seekbar_transparency_color, 50);
        // Transparency 50 gives alpha 127, which is 255 × 0.5 with the fraction dropped, while the
        // RGB part of the colour is unchanged.
        assertEquals(127, Color.alpha(layer.getTextColor()));
        assertEquals(SWATCH_RED & 0xffffff, layer.getTextColor() & 0xffffff);

        click(R.id.without_text_color);
        // The no-colour control sets the text back to black.
        assertEquals(Color.BLACK, layer.getTextColor());

        click(R.id.open_color_picker);
        pickColour(Color.GREEN);
        assertEquals(Color.GREEN, layer.getTextColor());

        seek(R.id.seekbar_transparency_color, 40);
        click(R.id.txt_border); // the border keeps the text's opacity
        // Transparency 40 gives alpha 102, which is 255 × 0.4, and opening the border panel does
        // not reset it.
        assertEquals(102, Color.alpha(layer.getTextColor()));
    }

    @Test
    public void theGradientTakesItsStartEndAndDirection() {
        TextOverlayView layer = addText("Gradient");
        click(R.id.txt_color_text);
        click(R.id.color_gradient);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnr_gradient).getVisibility());
        // Switching to gradient sets a shader on the text paint, starting from the editor's
        // gradientStartColor.
        assertNotNull(layer.textView.getPaint().getShader());
        assertEquals(editor.gradientStartColor, layer.getStartColor());

        // Each end button selects which end the next swatch goes to: 3 goes to the start, 4 to the
        // end.
        click(R.id.btn_start_color);
        swatch(3);
        click(R.id.btn_end_color);
        swatch(4);
        seek(R.id.seekbar_gradient_direction, 60);

        assertEquals(SWATCH_RED, layer.getStartColor());
        assertEquals(SWATCH_PINK, layer.getEndColor());
        // Direction slider 60 gives direction 2, and text colour type 1 marks the gradient.
        assertEquals(2, layer.getDirection());
        assertEquals(1, layer.getTypeTextColor());

        click(R.id.open_color_picker); // still the end colour
        pickColour(Color.CYAN);
        // The picker changes the end colour, because the end button was the last one pressed, and
        // leaves the start colour as it was.
        assertEquals(SWATCH_RED, layer.getStartColor());
        assertEquals(Color.CYAN, layer.getEndColor());

        click(R.id.color_normal);
        swatch(2);
        // Back in normal mode, a swatch clears the shader and sets a flat colour.
        assertNull(layer.textView.getPaint().getShader());
        assertEquals(SWATCH_GREY, layer.getTextColor());
    }

    // ---- 6. background --------------------------------------------------------------------------

    @Test
    public void theBackgroundTakesColourShapeHeightAndTransparency() {
        TextOverlayView layer = addText("Back");
        click(R.id.txt_color_bg);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnr_bg_color).getVisibility());

        swatch(3);
        assertEquals(SWATCH_RED, layer.getColorBg());
        // The first swatch gives the background a colour and the rectangular fill mode, and draws
        // a background drawable.
        assertEquals(ActivityPhotoEdit.FillMode.RECT, layer.getTypeFillModeBg());
        assertNotNull(layer.background.getBackground());

        click(R.id.fill_mode_rounded);
        assertEquals(ActivityPhotoEdit.FillMode.ROUNDED, layer.getTypeFillModeBg());
        click(R.id.fill_mode_circle);
        assertEquals(ActivityPhotoEdit.FillMode.CIRCLE, layer.getTypeFillModeBg());
        click(R.id.fill_mode_rect);
        assertEquals(ActivityPhotoEdit.FillMode.RECT, layer.getTypeFillModeBg());

        seek(R.id.seekbar_volume_bg_color, 70);
        // Height slider 70 gives a fraction of 0.7, and the background view's height is the
        // layer's height times 0.7 with the fraction dropped, so 100 would become 70.
        assertEquals(0.7f, layer.getPercentHeightBg(), 0.001f);
        assertEquals((int) (layer.getHeight() * 0.7f), layer.background.getLayoutParams().height);

        seek(R.id.seekbar_transparency_bg_color, 50);
        // Transparency 50 gives the background colour alpha 127.
        assertEquals(127, Color.alpha(layer.getColorBg()));

        swatch(4);
        assertEquals(SWATCH_PINK, layer.getColorBg());
        undo(); // the colours are recorded, the transparency slider is not
        assertEquals(SWATCH_RED, layer.getColorBg());
        redo();
        assertEquals(SWATCH_PINK, layer.getColorBg());
    }

    // ---- 7. border ------------------------------------------------------------------------------

    @Test
    public void theBorderTakesWidthTransparencyColourModeAndJoin() {
        TextOverlayView layer = addText("Border");
        MagicTextView text = layer.textView;
        click(R.id.txt_border);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnr_txt_border).getVisibility());
        // Opening the border panel starts with a width of 5 and a yellow stroke.
        assertEquals(5f, text.strokeWidth, 0.001f);
        assertEquals(Color.YELLOW, text.strokeColor);

        seek(R.id.seekbar_volume_border, 20);
        // Width slider 20 gives a stroke width of 10, half the progress; the undo test below gets
        // 15 from 30 the same way.
        assertEquals(10f, text.strokeWidth, 0.001f);
        seek(R.id.seekbar_transparency_color_border, 50);
        assertEquals(127, Color.alpha(text.strokeColor));

        // Transparency goes back to 100 first, so that the swatch's colour is checked at full
        // opacity.
        seek(R.id.seekbar_transparency_color_border, 100);
        swatch(3);
        assertEquals(SWATCH_RED, text.strokeColor);
        click(R.id.open_color_picker_border);
        pickColour(Color.BLUE);
        assertEquals(Color.BLUE, text.strokeColor);

        click(R.id.lnr_stroke_mode_bevel);
        // Each stroke-mode control sets its own Paint.Join on the text view.
        assertEquals(Paint.Join.BEVEL, text.strokeJoin);
        click(R.id.lnr_stroke_mode_miter);
        assertEquals(Paint.Join.MITER, text.strokeJoin);
        click(R.id.lnr_stroke_mode_round);
        assertEquals(Paint.Join.ROUND, text.strokeJoin);

        click(R.id.tv_stroke_fill_mode); // inside: the fill goes, the outline takes the text colour
        assertTrue(layer.internalModeBorder);
        assertEquals(0, Color.alpha(text.getCurrentTextColor()));
        // Inside mode makes the fill fully transparent and sets the stroke width to 3.
        assertEquals(3f, text.strokeWidth, 0.001f);
        click(R.id.tv_stroke_fill_mode); // outside again
        assertFalse(layer.internalModeBorder);
        // Outside mode restores the layer's stored fill colour on the text view.
        assertEquals(layer.getTextFillColor(), text.getCurrentTextColor());

        click(R.id.without_border);
        // The no-border control sets the stroke width to 0.
        assertEquals(0f, text.strokeWidth, 0.001f);
    }

    // ---- 8. shadow ------------------------------------------------------------------------------

    @Test
    public void theShadowTakesPresetsDistanceTransparencyColourAndNone() {
        TextOverlayView layer = addText("Shadow");
        click(R.id.txt_shadow);
        // Opening the shadow panel adds one shadow, with an x offset of 75.
        assertEquals(1, layer.textView.shadows.size());
        assertEquals(75, layer.getxShadow());

        // Each row holds a preset's control id, then its expected x and y offsets.
        int[][] presets = {{R.id.shadow_di_leftTop, 75, 75}, {R.id.shadow_di_top, 60, 70},
                {R.id.shadow_di_rightTop, 40, 70}, {R.id.shadow_di_center, 50, 50},
                {R.id.shadow_di_leftBottom, 70, 40}, {R.id.shadow_di_bottom, 55, 40},
                {R.id.shadow_di_rightBottom, 35, 40}};
        for (int[] preset : presets) {
            click(preset[0]);
            assertEquals(preset[1], layer.getxShadow());
            assertEquals(preset[2], layer.getyShadow());
        }

        seek(R.id.seekbar_dimension_shadow, 12); // bottom right: both offsets go down
        // From the bottom-right preset (35, 40), slider 12 takes 12 off each offset: 35 − 12 = 23
        // and 40 − 12 = 28.
        assertEquals(23, layer.getxShadow());
        assertEquals(28, layer.getyShadow());
        seek(R.id.seekbar_transparency_shadow, 50);
        assertEquals(0.5f, layer.getTransparencyShadow(), 0.001f);
        // Transparency 50 gives 0.5 on the layer and alpha 127 on the drawn shadow's colour.
        assertEquals(127, Color.alpha(layer.textView.shadows.get(0).color));

        swatch(3);
        assertEquals(SWATCH_RED, layer.getShadowColor());
        click(R.id.open_color_picker_shadow);
        pickColour(Color.BLUE);
        assertEquals(Color.BLUE, layer.getShadowColor());
        // Only the RGB part is compared, since the drawn shadow's alpha comes from the
        // transparency setting.
        assertEquals(Color.BLUE & 0xffffff, layer.textView.shadows.get(0).color & 0xffffff);

        click(R.id.without_shadow);
        // The no-shadow control empties the text view's shadow list.
        assertTrue(layer.textView.shadows.isEmpty());
    }

    @Test
    public void theShadowUnderAGradientKeepsItsOwnColour() {
        TextOverlayView layer = addText("WWW");
        click(R.id.txt_color_text);
        click(R.id.color_gradient); // green to blue
        click(R.id.txt_shadow);
        click(R.id.shadow_di_center);
        // Swatch 3 turns the centred shadow red.
        swatch(3);
        MagicTextView text = layer.textView;
        Bitmap shot = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(shot));

        int shadowPixels = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int pixel = shot.getPixel(x, y);
                // Visible pixels with red over 200 and green under 100 are counted; the comment
                // above gives the gradient as green to blue, so such pixels come from the red
                // shadow.
                shadowPixels += Color.alpha(pixel) > 0 && Color.red(pixel) > 200 && Color.green(pixel) < 100 ? 1 : 0;
            }
        }
        assertTrue(shadowPixels > 0);
    }

    // ---- 9. style, alignment, spacing ----------------------------------------------------------

    @Test
    public void boldItalicUnderlineAndStrikeToggle() {
        TextOverlayView layer = addText("Style");
        Paint paint = layer.textView.getPaint();

        // Every style control is a toggle, so each click flips its flag on the layer and on the
        // text paint.
        click(R.id.iv_bold_text);
        click(R.id.iv_italic_text);
        click(R.id.iv_underline_text);
        click(R.id.iv_strike_text);
        assertTrue(layer.isBold && paint.isFakeBoldText());
        assertTrue(layer.isItalic);
        // Italic shows either as an italic typeface or as a skew on the paint; either one passes.
        assertTrue(layer.textView.getTypeface().isItalic() || paint.getTextSkewX() != 0);
        assertTrue(layer.isUnderline && paint.isUnderlineText());
        assertTrue(layer.isStrikeThrough && paint.isStrikeThruText());

        click(R.id.iv_bold_text);
        click(R.id.iv_underline_text);
        assertFalse(layer.isBold || paint.isFakeBoldText());
        assertFalse(layer.isUnderline || paint.isUnderlineText());

        undo();
        // Undo reverts only the last toggle, the underline, and leaves bold off.
        assertTrue(layer.isUnderline && paint.isUnderlineText());
        redo();
        assertFalse(layer.isUnderline || paint.isUnderlineText());
    }

    @Test
    public void alignmentCyclesCentreLeftRight() {
        TextOverlayView layer = addText("Align");
        assertEquals(Gravity.CENTER, layer.getAlign());

        // Each click moves the alignment one step along centre, left, right, and back to centre.
        click(R.id.iv_alignment_text);
        assertEquals(Gravity.LEFT, layer.getAlign());
        assertEquals(Gravity.LEFT, layer.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.iv_alignment_text);
        assertEquals(Gravity.RIGHT, layer.getAlign());
        click(R.id.iv_alignment_text);
        assertEquals(Gravity.CENTER, layer.getAlign());

        undo();
        // Undo of the last step takes the text view's horizontal gravity back to right.
        assertEquals(Gravity.RIGHT, layer.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void lineAndCharacterSpacingStayWithinZeroToTwenty() {
        TextOverlayView layer = addText("a b c");
        int lineHeight = layer.textView.getLineHeight();

        click(R.id.iv_line_space);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_line_space_increase_decrease).getVisibility());
        // Decreasing at 0 has no effect, since line spacing does not go below 0.
        click(R.id.img_decrease);
        assertEquals(0, layer.getLineSpace());
        for (int i = 0; i < 21; i++) {
            click(R.id.img_increase);
        }
        // Twenty-one increases stop at 20, and the panel's label shows 20.
        assertEquals(20, layer.getLineSpace());
        assertEquals("20", ((TextView) editor.findViewById(R.id.tv_font_size_inc_dec)).getText().toString());
        assertTrue(layer.textView.getLineHeight() > lineHeight);
        for (int i = 0; i < 21; i++) {
            click(R.id.img_decrease);
        }
        assertEquals(0, layer.getLineSpace());

        click(R.id.iv_char_space);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_char_space_increase_decrease).getVisibility());
        // Character spacing also stays at 0 when decreased from 0.
        click(R.id.img_char_decrease);
        assertEquals(0, layer.getCharSpace());
        for (int i = 0; i < 21; i++) {
            click(R.id.img_char_increase);
        }
        assertEquals(20, layer.getCharSpace());
        // Character spacing works on the text itself: at 20, each space becomes 1 + 20 = 21
        // spaces.
        assertEquals("a" + " ".repeat(21) + "b" + " ".repeat(21) + "c", layer.getText());
        for (int i = 0; i < 21; i++) {
            click(R.id.img_char_decrease);
        }
        assertEquals(0, layer.getCharSpace());
        // Returning to 0 gives back the original text exactly.
        assertEquals("a b c", layer.getText());
    }

    // ---- undo of colour, border and shadow -------------------------------------------------------

    @Test
    public void colourBorderAndShadowChangesUndoAndRedo() {
        TextOverlayView layer = addText("Undo");
        click(R.id.txt_color_text);
        swatch(3);
        swatch(4);
        click(R.id.txt_border);
        seek(R.id.seekbar_volume_border, 30);
        click(R.id.txt_shadow);
        click(R.id.shadow_di_top);

        // Every one of the six actions is its own undo step: the top preset, opening the shadow,
        // the width slider, opening the border, and each of the two swatches.
        undo();
        assertEquals(75, layer.getxShadow());
        undo();
        // Undoing the opening of the shadow takes the x offset to 0.
        assertEquals(0, layer.getxShadow());
        undo();
        assertEquals(5f, layer.textView.strokeWidth, 0.001f);
        undo();
        assertEquals(0f, layer.textView.strokeWidth, 0.001f);
        undo();
        // The fifth undo takes back the second swatch; the first swatch's red stays.
        assertEquals(SWATCH_RED, layer.getTextColor());

        redo();
        assertEquals(SWATCH_PINK, layer.getTextColor());
        redo();
        assertEquals(5f, layer.textView.strokeWidth, 0.001f);
        redo();
        assertEquals(15f, layer.textView.strokeWidth, 0.001f);
        redo();
        assertEquals(75, layer.getxShadow());
        redo();
        // Redo replays the same steps in order and ends with the top preset's x offset of 60 and a
        // shadow present.
        assertEquals(60, layer.getxShadow());
        assertNotEquals(0, layer.textView.shadows.size());
    }

    // ---- the shadow's offset, and the gradient's bar, layers entry and undo --------------------

    @Test
    public void theShadowTransparencyKeepsTheOffsetFromTheSlider() {
        TextOverlayView layer = addText("Offset");
        click(R.id.txt_shadow);
        click(R.id.shadow_di_rightBottom);
        seek(R.id.seekbar_dimension_shadow, 12);
        seek(R.id.seekbar_transparency_shadow, 50);
        // Setting the transparency leaves the offsets that the slider gave, 23 and 28, in place.
        assertEquals(23, layer.getxShadow());
        assertEquals(28, layer.getyShadow());
    }

    @Test
    public void theGradientBarDirectionAndUndoKeepTheEndColourAndTheLayerIsListedOnce() {
        TextOverlayView layer = addText("Gradient");
        click(R.id.txt_color_text);
        click(R.id.color_gradient);
        int start = layer.getStartColor();
        int end = layer.getEndColor();
        assertNotEquals(start, end);

        // An undo and redo right after switching to gradient must keep both end colours.
        undo();
        redo();
        assertEquals(start, layer.getStartColor());
        assertEquals(end, layer.getEndColor());

        for (int progress : new int[]{10, 40, 60, 90}) {
            seek(R.id.seekbar_gradient_direction, progress);
        }
        // Four direction changes leave the layer in the frame's addedViewList exactly once.
        assertEquals(1, java.util.Collections.frequency(ActivityPhotoEdit.drawingFrame.addedViewList, layer));

        View bar = editor.gradientSeekBar; // its left end: the start colour
        // The bar is given an exact width of 400; a height spec of 0 means UNSPECIFIED, so the bar
        // uses its own height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, 400, bar.getMeasuredHeight());
        // A touch at the left end of the bar sets direction 3 and leaves both end colours as they
        // were.
        touch(bar, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f);
        assertEquals(start, layer.getStartColor());
        assertEquals(end, layer.getEndColor());
        assertEquals(3, layer.getDirection());
    }

    @Test
    public void theLeftToRightGradientGivesEachColumnOfTheTextOneColour() {
        TextOverlayView layer = addText("HHH");
        click(R.id.txt_color_text);
        click(R.id.color_gradient);
        // Direction slider 90 is the left-to-right gradient that this test checks.
        seek(R.id.seekbar_gradient_direction, 90);
        MagicTextView text = layer.textView;
        Bitmap shot = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(shot));
        int painted = 0;
        for (int x = 2; x < shot.getWidth() - 2; x++) { // inside the frame's dashes
            int first = 0;
            for (int y = 2; y < shot.getHeight() - 2; y++) {
                int pixel = shot.getPixel(x, y);
                // Only fully opaque pixels are checked, so edge pixels blended with the
                // transparent bitmap are skipped.
                if (Color.alpha(pixel) == 255) {
                    // An opaque pixel can never be 0, so 0 safely marks a column where no opaque
                    // pixel has been seen yet.
                    first = first == 0 ? pixel : first;
                    // Every opaque pixel in a column must match the first one, so the colour
                    // changes only from left to right.
                    assertEquals(first, pixel);
                    painted++;
                }
            }
        }
        assertTrue(painted > 0);
    }

    @Test
    public void aFontThatDoesNotComeDownIsPassedOverAndTheNextStillDoes() throws Exception {
        AssetServer server = AppTestSupport.assetServer();
        File font = new File(FileCatalog.fontsDir(), "remote_dejavu_sans.ttf");
        font.getParentFile().mkdirs();
        // Any earlier copy is deleted so that the length check can only pass through this
        // download.
        font.delete();
        AssetLoader loader = new AssetLoader();
        loader.fonts = new FontsResponse();
        // A one-element array lets the lambda record the result the callback receives.
        FontsResponse[] loaded = {null};
        loader.callback = fonts -> loaded[0] = fonts;
        DownloadQueue queue = new DownloadQueue(loader);
        // The first address does not exist on the server; the queue must pass over it and still
        // download the second.
        for (String name : new String[] {"gone.ttf", font.getName()}) { // the first is not on the server
            FontItem item = new FontItem();
            item.address = "http://127.0.0.1:" + server.port() + "/files/fonts/" + name;
            queue.pending.add(item);
        }
        queue.downloadItem(queue.pending.get(0));
        AppTestSupport.waitFor(() -> loaded[0] != null);
        // The callback receives the loader's own FontsResponse once the queue has finished.
        assertSame(loader.fonts, loaded[0]);
        // The downloaded file has the same length as the served one.
        assertEquals(new File("stubs/assetserver/files/fonts", font.getName()).length(), font.length());
    }

    @Test
    public void lineAndCharacterSpacingUndoAndRedo() {
        TextOverlayView layer = addText("a b");
        click(R.id.iv_line_space);
        click(R.id.img_increase);
        click(R.id.img_increase);
        click(R.id.iv_char_space);
        click(R.id.img_char_increase);
        click(R.id.img_char_increase);

        undo();
        // The first undo takes back the second character step, giving spacing 1 and two spaces
        // between "a" and "b".
        assertEquals(1, layer.getCharSpace());
        assertEquals("a  b", layer.getText());
        undo();
        undo();
        assertEquals(0, layer.getCharSpace());
        // Two more undos take back the first character step and then the second line step, leaving
        // line spacing at 1.
        assertEquals(1, layer.getLineSpace());
        redo();
        // Redo reapplies the line step, giving line spacing 2.
        assertEquals(2, layer.getLineSpace());
    }
}
