/*
 * Robolectric tests of the photo editor's canvas. Each test opens the editor through
 * AppTestSupport and drives it only through the app's own controls: text dialog clicks, an asset
 * sticker pick, touch events on the canvas or on a layer's handles, and toolbar buttons. Checks
 * read the layer views, the children of the drawing frame, the adapter of the layers list and the
 * tail of the edit history's ActionList. The frame comes from a static field of ActivityPhotoEdit,
 * so it is read again after each editor is opened. Undo and redo are the img_prev and img_next
 * buttons, and several tests follow the history one step at a time.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.renvonex.android.photoeditor.AppTestSupport;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.customView.Painting.CustomDrawingFrameLayout;
import com.renvonex.android.photoeditor.view.customView.StartPointSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.photoedit.util.Offset;
import app.ui.overlay.GridOverlayView;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;
import app.ui.overlay.brush.BrushOverlayView;
import app.undo.ActionList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor's canvas and its controls, each job from its own control on the editor opened as
 * the crop screen opens it (AppTestSupport.openEditor: a real 400x300 background, ratio 4:3).
 */
@RunWith(RobolectricTestRunner.class)
public class EditorCanvasTest {

    /**
     * Replaced for each test by openEditor.
     */
    private ActivityPhotoEdit edit;
    /**
     * Read from ActivityPhotoEdit's static drawingFrame after the editor opens, so it always
     * points at this test's canvas.
     */
    private CustomDrawingFrameLayout frame;

    @Before
    public void openEditor() throws Exception {
        edit = AppTestSupport.openEditor();
        frame = ActivityPhotoEdit.drawingFrame;
    }

    // ---- steps through the app's own paths ----

    /** btn_text, txt_write, type, done: the text dialog of showTextDialog adds the layer. */
    private TextOverlayView addText(String text) {
        // The text tool has to be chosen first, so that txt_write is reached.
        edit.findViewById(R.id.btn_text).performClick();
        edit.findViewById(R.id.txt_write).performClick();
        AppTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput)).setText(text);
        // Idling after setText lets anything the text change posted run before done is pressed.
        AppTestSupport.idle();
        dialog.findViewById(R.id.done).performClick();
        AppTestSupport.idle();
        // The new layer is read back from currentView, so this relies on adding a text making it
        // the current layer.
        return (TextOverlayView) edit.currentView;
    }

    /** An asset sticker as the sticker list hands it over; waits for Picasso to load it. */
    private ImageOverlayView addSticker() throws InterruptedException {
        edit.onAssetPicked(Uri.parse("file:///android_asset/stickers/sticker_star.png"));
        ImageOverlayView sticker = (ImageOverlayView) edit.currentView;
        // Picasso loads the image off the main thread; the assertNotNull makes a timeout fail here
        // rather than in a later check.
        AppTestSupport.waitFor(() -> sticker.getDrawable() != null);
        assertNotNull(sticker.getDrawable());
        return sticker;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with no meta state; dispatchTouchEvent delivers
        // the event synchronously, so recycling it right afterwards is fine.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put on the canvas at the centre of the layer, moved by (dx, dy) and lifted. */
    private void drag(View layer, float dx, float dy) {
        // getX and getWidth are in the frame's coordinates because layers are children of the
        // frame; for example, a layer at x 100 with width 80 is touched at x 140.
        float x = layer.getX() + layer.getWidth() / 2f;
        float y = layer.getY() + layer.getHeight() / 2f;
        touch(frame, MotionEvent.ACTION_DOWN, x, y);
        // Two MOVE events, halfway and then at the end, so a drag of (30, 20) passes through (+15,
        // +10) before it lands at (+30, +20).
        touch(frame, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(frame, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(frame, MotionEvent.ACTION_UP, x + dx, y + dy);
        AppTestSupport.idle();
    }

    /** A handle dragged from (x, y) to (x + dx, y + dy), in screen coordinates. */
    private static void dragHandle(View handle, float x, float y, float dx, float dy) {
        // Events go to the handle itself, not to the frame, so the handle's own touch logic does
        // the work.
        touch(handle, MotionEvent.ACTION_DOWN, x, y);
        touch(handle, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(handle, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private void click(int id) {
        edit.findViewById(id).performClick();
        AppTestSupport.idle();
    }

    private void undo() {
        click(R.id.img_prev);
    }

    private void redo() {
        click(R.id.img_next);
    }

    // ---- 1. open ----

    @Test
    public void opensOnTheBackgroundAndRatioAndShowsTheBannerWithItsCloseCountdown() {
        // The canvas background is the decoded 400x300 image, and the frame's shape follows the
        // 4:3 ratio to within 0.02 of 1.333.
        BitmapDrawable background = (BitmapDrawable) frame.getBackground();
        assertEquals(400, background.getBitmap().getWidth());
        assertEquals(300, background.getBitmap().getHeight());
        assertEquals(4 / 3f, frame.getWidth() / (float) frame.getHeight(), 0.02f);

        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads.isShowing());
        LinearLayout holder = ads.findViewById(R.id.lnr_holder_adView);
        assertTrue(holder.getChildAt(0) instanceof AdView);
        Button close = ads.findViewById(R.id.btn_close_dialog_ads);
        assertFalse(close.isEnabled());
        // The close button starts disabled and shows the seconds left, beginning at "3".
        assertEquals("3", close.getText().toString());
        // Advancing the main looper's clock by three seconds lets the countdown's posted steps run
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(close.isEnabled());
        assertEquals(edit.getString(R.string.txt_close), close.getText().toString());
        close.performClick();
        assertFalse(ads.isShowing());
    }

    // ---- 2. select, move, handles ----

    @Test
    public void aLayerIsSelectedOnTheCanvasAndMovedByDragAndByTheMoveButtons() {
        TextOverlayView first = addText("First");
        drag(first, -80, -60); // out from under the next text, which is added in the middle
        TextOverlayView second = addText("Second");
        assertSame(second, edit.currentView);
        float x = first.getX();
        float y = first.getY();

        // Dragging a layer that sits under the finger makes it the current layer, even though
        // another layer was added after it.
        drag(first, 30, 20);
        assertSame(first, edit.currentView);
        assertEquals(View.VISIBLE, first.resizeHandle.getVisibility());
        assertEquals(View.INVISIBLE, second.resizeHandle.getVisibility());
        assertEquals(2, first.getChildCount()); // its frame and one touch hint, after two drags
        assertEquals(View.VISIBLE, first.finger.getVisibility());
        assertEquals(View.INVISIBLE, second.finger.getVisibility());
        assertEquals(x + 30, first.getX(), 0.5f);
        assertEquals(y + 20, first.getY(), 0.5f);
        // The history's tail is the newest action. The entry before it holds the layer's position
        // before the drag, and the tail holds the position after it.
        ActionList history = edit.editHistory.history;
        assertEquals("MOVE", history.tail.action.key);
        assertEquals(x, ((Offset) history.tail.previous.action.value).x, 0.5f);
        assertEquals(x + 30, ((Offset) history.tail.action.value).x, 0.5f);

        edit.findViewById(R.id.img_move_touching_view_option).performClick();
        assertEquals(View.VISIBLE, edit.touchingViewOptionLayout.getVisibility());
        float tx = first.getTranslationX();
        float ty = first.getTranslationY();
        // Each arrow press moves the layer by 5 px: one step right and two left give -5 on x, two
        // steps down and one up give +5 on y.
        click(R.id.img_move_right);
        click(R.id.img_move_bottom);
        click(R.id.img_move_bottom);
        click(R.id.img_move_left);
        click(R.id.img_move_left);
        click(R.id.img_move_top);
        assertEquals(tx - 5, first.getTranslationX(), 0.5f);
        assertEquals(ty + 5, first.getTranslationY(), 0.5f);
        // Horizontal centring clears only translationX, and vertical centring clears only
        // translationY.
        click(R.id.img_alighn_horizontal);
        assertEquals(0, first.getTranslationX(), 0.5f);
        assertEquals(ty + 5, first.getTranslationY(), 0.5f);
        click(R.id.img_alighn_vertical);
        assertEquals(0, first.getTranslationY(), 0.5f);
        click(R.id.img_move_right);
        click(R.id.img_move_bottom);
        // Reset clears both translations, here after one step right and one step down.
        click(R.id.img_move_reset);
        assertEquals(0, first.getTranslationX(), 0.5f);
        assertEquals(0, first.getTranslationY(), 0.5f);
    }

    @Test
    public void theHandlesRotateScaleResizeAndDeleteTheLayer() throws Exception {
        ImageOverlayView sticker = addSticker();
        int width = sticker.getLayoutParams().width;
        int height = sticker.getLayoutParams().height;

        // rotate: the finger straight below the centre is 90 degrees, the handle's own corner 45
        touch(sticker.rotateHandle, MotionEvent.ACTION_DOWN, 0, 0);
        // pivotX and pivotY are read after the DOWN event and serve as the centre for the finger
        // positions that follow.
        float px = (float) sticker.pivotX;
        float py = (float) sticker.pivotY;
        touch(sticker.rotateHandle, MotionEvent.ACTION_MOVE, px, py + 80);
        touch(sticker.rotateHandle, MotionEvent.ACTION_UP, px, py + 80);
        assertEquals(45, sticker.getRotation(), 0.01f);

        // scale: away from the centre grows both sides by the larger step
        dragHandle(sticker.resizeHandle, px + 100, py + 100, 20, 10);
        // With steps of 20 and 10, the larger one (20) is added to both width and height.
        assertEquals(width + 20, sticker.getLayoutParams().width);
        assertEquals(height + 20, sticker.getLayoutParams().height);
        assertEquals("EXTRA_IMAGE_SCALE", edit.editHistory.history.tail.action.key);

        // resize: one side each
        dragHandle(sticker.widthHandle, px + 100, py, 30, 0);
        // The width handle changes only the width: +30 on top of the earlier +20 gives +50, and
        // the height stays at +20.
        assertEquals(width + 50, sticker.getLayoutParams().width);
        assertEquals(height + 20, sticker.getLayoutParams().height);
        // Dragging the height handle up by 15 takes the height from +20 to +5, and the width stays
        // at +50.
        dragHandle(sticker.heightHandle, px, py + 100, 0, -15);
        assertEquals(width + 50, sticker.getLayoutParams().width);
        assertEquals(height + 5, sticker.getLayoutParams().height);

        sticker.deleteHandle.performClick();
        AppTestSupport.idle();
        assertNull(sticker.getParent());
        // After the delete, the frame has no added layers left.
        assertEquals(Arrays.asList(), frame.getAllAddedViews());
    }

    // ---- 3. zoom, mirror, balance, 3D ----

    @Test
    public void zoomMirrorBalanceAndTheTiltBars() throws Exception {
        ImageOverlayView sticker = addSticker();
        int width = sticker.getLayoutParams().width;
        click(R.id.txt_img_zoom_in);
        // Zoom-in adds width / 25 in integer division; for example, a width of 200 becomes 208.
        assertEquals(width + width / 25, sticker.getLayoutParams().width);
        click(R.id.txt_img_zoom_out);
        // Only the direction of zoom-out is checked here, not its size.
        assertTrue(sticker.getLayoutParams().width < width + width / 25);

        click(R.id.txt_img_hor_mirror);
        // Mirroring flips the inner main view between rotationY -180 and 0, and vertical mirroring
        // uses rotationX. The tilt bars below rotate the layer itself instead.
        assertEquals(-180, sticker.getMainView().getRotationY(), 0.01f);
        click(R.id.txt_img_hor_mirror);
        assertEquals(0, sticker.getMainView().getRotationY(), 0.01f);
        click(R.id.txt_img_ver_mirror);
        assertEquals(-180, sticker.getMainView().getRotationX(), 0.01f);

        click(R.id.lnr_img_3d);
        assertEquals(View.VISIBLE, edit.seekBar3dLayout.getVisibility());
        StartPointSeekBar tiltY = edit.findViewById(R.id.seekbar_3d1);
        StartPointSeekBar tiltX = edit.findViewById(R.id.seekbar_3d2);
        touchAt(tiltY, 45);
        touchAt(tiltX, -30);
        // A 1-degree tolerance allows for turning the angle into a pixel position on the bar and
        // back.
        assertEquals(45, sticker.getRotationY(), 1f);
        assertEquals(-30, sticker.getRotationX(), 1f);

        // Balance clears the rotation and both tilts, whichever tool panel it is pressed from.
        sticker.setRotation(20);
        click(R.id.txt_img_balance);
        assertEquals(0, sticker.getRotation(), 0.01f);
        assertEquals(0, sticker.getRotationY(), 0.01f);
        assertEquals(0, sticker.getRotationX(), 0.01f);
        sticker.setRotation(20);
        click(R.id.txt_balance); // the same from the text tools
        assertEquals(0, sticker.getRotation(), 0.01f);
    }

    /** A finger put down on a tilt bar where its value is the given angle, then lifted. */
    private static void touchAt(StartPointSeekBar bar, double value) {
        // valueToX gives the bar's x position for an angle. A DOWN and an UP with no MOVE set the
        // value by a single tap at the bar's middle height.
        float x = bar.valueToX(value);
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
    }

    // ---- 4. grid ----

    @Test
    public void theGridGoesOnAboveTheLayersAndOff() {
        click(R.id.img_grid);
        // The grid goes on as the frame's last child, and layers added later go in just beneath
        // it, so it stays on top.
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof GridOverlayView);
        TextOverlayView text = addText("Over");
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof GridOverlayView);
        assertSame(text, frame.getChildAt(frame.getChildCount() - 2));
        click(R.id.img_grid);
        assertSame(text, frame.getChildAt(frame.getChildCount() - 1));
        // Turning the grid off removes it from the frame, so the text becomes the last child
        // again.
        assertFalse(frame.isGridVisible);
    }

    // ---- 5. layers list ----

    private RecyclerView showLayers() {
        click(R.id.img_menu);
        assertEquals(View.VISIBLE, edit.menuLayout.getVisibility());
        return edit.findViewById(R.id.rc_work_item);
    }

    private static String rowText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item)).getText().toString();
    }

    @Test
    public void theLayersListShowsOneRowALayerAndHidesLocksAndDeletesThem() {
        TextOverlayView a = addText("A");
        TextOverlayView b = addText("B");
        RecyclerView list = showLayers();
        // One row for each layer, in the order they were added, each showing its text.
        assertEquals(2, list.getChildCount());
        assertEquals("A", rowText(list, 0));
        assertEquals("B", rowText(list, 1));

        list.getChildAt(0).findViewById(R.id.img_visible_item).performClick();
        // The eye toggle hides a layer with INVISIBLE, and the lock disables the view.
        assertEquals(View.INVISIBLE, a.getVisibility());
        list.getChildAt(1).findViewById(R.id.img_lock_item).performClick();
        assertFalse(b.isEnabled());

        list.getChildAt(0).findViewById(R.id.img_delete_item).performClick();
        AppTestSupport.idle();
        assertNull(a.getParent());
        // The list is looked up again after the delete before its rows are counted.
        list = edit.findViewById(R.id.rc_work_item);
        assertEquals(1, list.getChildCount());
        assertEquals("B", rowText(list, 0));
    }

    @Test
    public void aHiddenLayerTakesNoTouchAndALockedOneDoesNotMove() {
        TextOverlayView hidden = addText("Hidden");
        TextOverlayView locked = addText("Locked");
        RecyclerView list = showLayers();
        list.getChildAt(0).findViewById(R.id.img_visible_item).performClick();
        list.getChildAt(1).findViewById(R.id.img_lock_item).performClick();
        // Both texts start at the canvas middle. Placing the locked one at the origin leaves the
        // hidden one alone at its spot, so a touch there finds no visible layer.
        locked.setX(0);
        locked.setY(0);
        AppTestSupport.idle();

        float x = hidden.getX();
        drag(hidden, 40, 0);
        assertEquals(x, hidden.getX(), 0.01f);
        // The touch on the hidden layer selected nothing, so the current layer is still the last
        // one added.
        assertSame(locked, edit.currentView);
        assertEquals(View.GONE, edit.menuLayout.getVisibility()); // the touch fell on empty canvas

        // A disabled layer ignores the drag and stays at (0, 0).
        drag(locked, 40, 30);
        assertEquals(0, locked.getX(), 0.01f);
        assertEquals(0, locked.getY(), 0.01f);

        list = showLayers();
        list.getChildAt(1).findViewById(R.id.img_lock_item).performClick();
        assertTrue(locked.isEnabled());
        drag(locked, 40, 30);
        // Once unlocked, the same 40 px drag moves it from x 0 to 40.
        assertEquals(40, locked.getX(), 0.5f);
    }

    @Test
    public void draggingARowReordersTheCanvas() throws Exception {
        TextOverlayView a = addText("A");
        TextOverlayView b = addText("B");
        TextOverlayView c = addText("C");
        RecyclerView list = showLayers();

        // a finger on A's move handle, carried past C's middle (still inside the list) and lifted
        View handle = list.getChildAt(0).findViewById(R.id.img_drag_item);
        int rowHeight = list.getChildAt(0).getHeight();
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The handle's centre is turned from window coordinates into the list's own coordinates by
        // subtracting the list's window position.
        float x = at[0] - origin[0] + handle.getWidth() / 2f;
        float y = at[1] - origin[1] + handle.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Nine moves of a quarter row each carry the finger 2.25 rows down; with rows 100 px tall
        // that is 225 px, past C's middle at 200. The 16 ms between moves let the frame callbacks
        // posted by the drag run.
        for (int step = 1; step <= 9; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + step * rowHeight / 4f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        touch(list, MotionEvent.ACTION_UP, x, y + 9 * rowHeight / 4f);
        // Half a second lets the drop finish settling before the order is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The adapter's items and the frame's layers are both reordered to B, C, A.
        assertEquals(Arrays.asList(b, c, a), edit.workspaceAdapter.items);
        assertEquals(Arrays.asList(b, c, a), frame.getAllAddedViews());
        // The brush layer stays at the bottom of the frame, below every reordered layer.
        assertTrue(frame.getChildAt(0) instanceof BrushOverlayView);
        assertEquals("B", rowText(list, 0));
        // the row let go of is marked
        View dropped = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(edit.getColor(R.color.colorMain), ((ColorDrawable) dropped.getBackground()).getColor());
    }

    // ---- 6. collapse and expand ----

    @Test
    public void theHideControlsCollapseAndExpandTheOptionPanels() throws Exception {
        addText("Panels");
        assertEquals(View.VISIBLE, edit.writingLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.touchingToolsLayout.getVisibility());
        // Collapsing the text and zoom panels shows the edge tabs, and clicking those tabs opens
        // the panels again and hides the tabs.
        click(R.id.hide_writeOption);
        click(R.id.hide_zoomOption);
        assertEquals(View.GONE, edit.writingLayout.getVisibility());
        assertEquals(View.GONE, edit.touchingToolsLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.hideRightOption.getVisibility());
        assertEquals(View.VISIBLE, edit.hideLeftOption.getVisibility());
        click(R.id.layout_hide_right_option);
        click(R.id.layout_hide_left_option);
        assertEquals(View.VISIBLE, edit.writingLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.touchingToolsLayout.getVisibility());
        assertEquals(View.GONE, edit.hideRightOption.getVisibility());
        assertEquals(View.GONE, edit.hideLeftOption.getVisibility());

        ImageOverlayView sticker = addSticker();
        // A drag of (0, 0) is a tap that makes the sticker current, which shows the image panels
        // in place of the text ones.
        drag(sticker, 0, 0);
        assertEquals(View.VISIBLE, edit.extraLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.touchingToolsImageLayout.getVisibility());
        click(R.id.hide_extra);
        click(R.id.hide_zoomOption_extra);
        assertEquals(View.GONE, edit.extraLayout.getVisibility());
        assertEquals(View.GONE, edit.touchingToolsImageLayout.getVisibility());
        drag(sticker, 0, 0); // a collapsed panel stays collapsed when the layer is chosen again
        assertEquals(View.GONE, edit.extraLayout.getVisibility());
        assertEquals(View.GONE, edit.touchingToolsImageLayout.getVisibility());
        click(R.id.layout_hide_right_option);
        click(R.id.layout_hide_left_option);
        assertEquals(View.VISIBLE, edit.extraLayout.getVisibility());
        assertEquals(View.VISIBLE, edit.touchingToolsImageLayout.getVisibility());

        // The painting panel collapses and reopens through the same right-hand tab.
        click(R.id.btn_painting);
        assertEquals(View.VISIBLE, edit.paintingLayout.getVisibility());
        click(R.id.hide_painting);
        assertEquals(View.GONE, edit.paintingLayout.getVisibility());
        click(R.id.layout_hide_right_option);
        assertEquals(View.VISIBLE, edit.paintingLayout.getVisibility());
    }

    // ---- 7. undo / redo ----

    private void assertUndoRedo(boolean canUndo, boolean canRedo) {
        assertEquals(canUndo, edit.findViewById(R.id.img_prev).isEnabled());
        assertEquals(canRedo, edit.findViewById(R.id.img_next).isEnabled());
        // A disabled undo or redo button is drawn at alpha 0.4, and an enabled one at full alpha.
        assertEquals(canUndo ? 1f : 0.4f, edit.findViewById(R.id.img_prev).getAlpha(), 0.001f);
        assertEquals(canRedo ? 1f : 0.4f, edit.findViewById(R.id.img_next).getAlpha(), 0.001f);
    }

    @Test
    public void undoAndRedoTakeAddedLayersOffAndPutThemBack() throws Exception {
        assertUndoRedo(false, false);
        TextOverlayView text = addText("Text");
        ImageOverlayView sticker = addSticker();
        assertUndoRedo(true, false);

        // Undo removes the added layers newest first, and redo puts them back in the same order.
        undo();
        assertEquals(Arrays.asList(text), frame.getAllAddedViews());
        undo();
        assertEquals(Arrays.asList(), frame.getAllAddedViews());
        assertUndoRedo(false, true);
        redo();
        assertEquals(Arrays.asList(text), frame.getAllAddedViews());
        redo();
        assertEquals(Arrays.asList(text, sticker), frame.getAllAddedViews());
        assertUndoRedo(true, false);
    }

    @Test
    public void undoAndRedoWalkTheMovesOfEachLayer() {
        TextOverlayView a = addText("A");
        // A is moved off the middle before B is added there, so the later drags on A reach A and
        // not B.
        drag(a, -80, -60);
        float ax = a.getX();
        TextOverlayView b = addText("B");
        drag(a, 10, 0);
        drag(a, 20, 0);
        float by = b.getY();
        drag(b, 0, 30);

        // The history is: add A, move A, add B, move A +10, move A +20, move B +30. Each undo
        // reverses one step from the end: B's move, then A's two moves, then B's add. Each redo
        // replays one step forward.
        undo();
        assertEquals(by, b.getY(), 0.5f);
        assertEquals(ax + 30, a.getX(), 0.5f);
        undo();
        assertEquals(ax + 10, a.getX(), 0.5f);
        undo();
        assertEquals(ax, a.getX(), 0.5f);
        assertSame(frame, b.getParent());
        undo();
        assertNull(b.getParent());
        assertEquals(ax, a.getX(), 0.5f);

        redo();
        assertSame(frame, b.getParent());
        redo();
        assertEquals(ax + 10, a.getX(), 0.5f);
        redo();
        assertEquals(ax + 30, a.getX(), 0.5f);
        assertEquals(by, b.getY(), 0.5f);
        redo();
        assertEquals(by + 30, b.getY(), 0.5f);
        assertUndoRedo(true, false);
    }

    @Test
    public void undoAndRedoOfTiltAndImageScale() throws Exception {
        ImageOverlayView sticker = addSticker();
        int width = sticker.getLayoutParams().width;
        int height = sticker.getLayoutParams().height;
        click(R.id.txt_img_zoom_in);
        int zoomedWidth = sticker.getLayoutParams().width;
        click(R.id.lnr_img_3d);
        touchAt(edit.findViewById(R.id.seekbar_3d1), 30);
        touchAt(edit.findViewById(R.id.seekbar_3d1), 60);
        touchAt(edit.findViewById(R.id.seekbar_3d2), -20);

        // The history is: zoom, tilt Y 30, tilt Y 60, tilt X -20. Each undo puts back the value
        // from before one step, and each redo replays one step.
        undo();
        assertEquals(0, sticker.getRotationX(), 0.01f);
        assertEquals(60, sticker.getRotationY(), 1f);
        undo();
        assertEquals(30, sticker.getRotationY(), 1f);
        undo();
        assertEquals(0, sticker.getRotationY(), 0.01f);
        assertEquals(zoomedWidth, sticker.getLayoutParams().width);
        undo();
        assertEquals(width, sticker.getLayoutParams().width);
        assertEquals(height, sticker.getLayoutParams().height);

        redo();
        assertEquals(zoomedWidth, sticker.getLayoutParams().width);
        redo();
        assertEquals(30, sticker.getRotationY(), 1f);
        redo();
        assertEquals(60, sticker.getRotationY(), 1f);
        redo();
        assertEquals(-20, sticker.getRotationX(), 1f);
    }

    @Test
    public void undoAndRedoOfTheTextSizeFromTheScaleHandleAndTheZoomButton() {
        TextOverlayView text = addText("Size");
        // A new text starts at size 25.
        assertEquals(25, text.getTxtSize());
        // This DOWN and UP only make pivotX and pivotY available for the handle drag that follows.
        touch(text.resizeHandle, MotionEvent.ACTION_DOWN, 0, 0);
        float px = (float) text.pivotX;
        float py = (float) text.pivotY;
        touch(text.resizeHandle, MotionEvent.ACTION_UP, 0, 0);
        dragHandle(text.resizeHandle, px + 100, py + 100, 23, 0);
        int scaled = text.getTxtSize();
        assertTrue(scaled > 25);
        // The font size field shows the text's current size.
        assertEquals("" + scaled, edit.fontSizeText.getText().toString());
        click(R.id.txt_zoom_in);
        assertEquals(scaled + 1, text.getTxtSize());
        click(R.id.txt_zoom_out);
        assertEquals(scaled - 1, text.getTxtSize());

        // Undo walks back through zoom-out, zoom-in and the handle scale to 25. One redo brings
        // back the scale, and two more bring back both zoom steps.
        undo();
        assertEquals(scaled + 1, text.getTxtSize());
        undo();
        assertEquals(scaled, text.getTxtSize());
        undo();
        assertEquals(25, text.getTxtSize());
        assertEquals("25", edit.fontSizeText.getText().toString());
        redo();
        assertEquals(scaled, text.getTxtSize());
        redo();
        redo();
        assertEquals(scaled - 1, text.getTxtSize());
        assertEquals("" + (scaled - 1), edit.fontSizeText.getText().toString());
        assertUndoRedo(true, false);
    }

    // ---- 8. delete all, new project, exit ----

    @Test
    public void deleteAllClearsTheProjectAfterItsConfirmation() throws Exception {
        addText("Gone");
        addSticker();
        click(R.id.img_delete_proj);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes every layer and empties the history, so only the brush layer is left
        // and undo and redo are both off.
        confirm.findViewById(R.id.txt_delete_all_view).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(Arrays.asList(), frame.getAllAddedViews());
        assertTrue(frame.getChildAt(0) instanceof BrushOverlayView);
        assertNull(edit.editHistory.history.tail);
        assertUndoRedo(false, false);
    }

    @Test
    public void newProjectGoesHomeAfterItsConfirmation() {
        click(R.id.img_new_proj);
        // Confirming the new project starts ActivityMain and finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_start_prj).performClick();
        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), started.getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theBackKeyAsksAndLeavesWithTheProjectCleared() {
        addText("Bye");
        // A full key press, down then up, is needed before the back key opens the exit dialog.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.txt_exit_cancel));
        assertFalse(edit.isFinishing());
        // Leaving through the exit dialog clears every layer and then finishes the editor.
        exit.findViewById(R.id.txt_exit).performClick();
        assertFalse(exit.isShowing());
        assertEquals(Arrays.asList(), frame.getAllAddedViews());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void redoReachesAChangeRecordedAfterAnUndoneChangeOfAnotherKind() {
        TextOverlayView text = addText("Style");
        // The undo after bold and italic leaves bold on. The next two clicks record bold off and
        // italic on after the undone italic. Two undos followed by three redos must end with bold
        // off, italic on and nothing left to redo.
        click(R.id.iv_bold_text);
        click(R.id.iv_italic_text);
        undo();
        click(R.id.iv_bold_text);
        click(R.id.iv_italic_text); // bold off, italic on

        undo();
        undo();
        redo();
        redo();
        redo();
        assertFalse(text.isBold);
        assertTrue(text.isItalic);
        assertUndoRedo(true, false);
    }

    // ---- 9. a row used again, the copy handle, a text's width handle ----

    @Test
    public void aLayersRowThatShowedTheGridShowsItsControlsForALayer() {
        click(R.id.img_grid);
        addText("Row");
        RecyclerView list = showLayers();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1); // the grid's row
        // The grid's row hides lnr_menu_item; binding that row to a text layer must show it again,
        // because RecyclerView reuses row views.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.lnr_menu_item).getVisibility());
        edit.workspaceAdapter.onBindViewHolder(row, 0); // the same row bound again, to the text
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.lnr_menu_item).getVisibility());
    }

    @Test
    public void theCopyHandleAddsACopyOfTheImageLayer() throws Exception {
        ImageOverlayView sticker = addSticker();
        sticker.duplicateHandle.performClick();
        AppTestSupport.idle();
        // The copy becomes the current layer, is added after the original and uses the same image
        // URI.
        ImageOverlayView copy = (ImageOverlayView) edit.currentView;
        assertEquals(Arrays.asList(sticker, copy), frame.getAllAddedViews());
        assertEquals(sticker.getImageUri(), copy.getImageUri());
    }

    @Test
    public void aTextsWidthHandleKeepsItsWidthWhileItHasTheLinesOfItsOwnFirstDrag() {
        TextOverlayView two = addText("Two\nlines");
        int width = two.getLayoutParams().width;
        // The handle is pressed far from the layer and moved 40 px right, and a two-line text and
        // a one-line text both keep their layout width.
        dragHandle(two.widthHandle, 1000, 1000, 40, 0);
        assertEquals(width, two.getLayoutParams().width);
        TextOverlayView one = addText("One");
        width = one.getLayoutParams().width;
        dragHandle(one.widthHandle, 1000, 1000, 40, 0);
        assertEquals(width, one.getLayoutParams().width);
    }

    public void opensWhenStartedForAnExtraImageToo() throws Exception {
        Intent intent = new Intent(AppTestSupport.app(), ActivityPhotoEdit.class)
                .putExtra("backgroundUri", AppTestSupport.backgroundImage(400, 300, Color.RED).toString())
                .putExtra("ratio", "4:3")
                .putExtra("extraImage", true);
        ActivityPhotoEdit extra = Robolectric.buildActivity(ActivityPhotoEdit.class, intent).setup().get();
        assertEquals("4:3", extra.imageInfo.aspectRatio);
        assertEquals(400, ((BitmapDrawable) ActivityPhotoEdit.drawingFrame.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void undoOfATiltGoesBackToTheAngleBeforeIt() {
        // Tilts go Y 30, X -20, Y 60. One undo brings Y back to 30, the angle before the last
        // tilt, and leaves X at -20.
        TextOverlayView text = addText("Tilt");
        click(R.id.lnr_img_3d);
        touchAt(edit.findViewById(R.id.seekbar_3d1), 30);
        touchAt(edit.findViewById(R.id.seekbar_3d2), -20);
        touchAt(edit.findViewById(R.id.seekbar_3d1), 60);

        undo();
        assertEquals(30, text.getRotationY(), 1f);
        assertEquals(-20, text.getRotationX(), 1f);
    }
}
