/*
 * Robolectric tests drive the editor through its own buttons, lists and dialogs. They add image
 * layers from the gallery and camera through the crop step, and from the asset tabs, then colour
 * them with swatches, gradients and opacity, and check the edit history and undo. Each test opens
 * a fresh editor through AppTestSupport. Helpers lay out a RecyclerView so its rows exist, and
 * take the frame's last child as the newly added layer. They also wait for the layer's image to
 * load and render a layer to read its centre pixel. Layers are reached through the static
 * ActivityPhotoEdit.drawingFrame and the editor's public fields.
 */
package com.renvonex.android.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.photoedit.util.FileCatalog;
import app.ui.adapter.AssetImageAdapter;
import app.ui.overlay.ImageOverlayView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Images, stickers, shapes, expressions and marks as layers of the editor, and colouring them:
 * through the editor's own controls, as the activity joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraLayersTest {

    /**
     * On a device Picasso's provider (declared in the manifest) hands Picasso its context before the
     * app starts; Robolectric creates manifest providers only on demand, so it is created here.
     */
    @Before
    public void startFresh() {
        AppTestSupport.startFresh();
    }


    private static void click(Activity activity, int id) {
        // Idling afterwards runs the work the click posted, such as dialogs and list updates,
        // before the next step.
        activity.findViewById(id).performClick();
        AppTestSupport.idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout. The position must
        // fall within the rows a 1000 px square shows, since findViewHolderForAdapterPosition
        // gives null otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a row of an asset list the way a tap does and waits for its layer's image. */
    private static ImageOverlayView pickAsset(RecyclerView list, int position) throws InterruptedException {
        row(list, position).findViewById(R.id.img_extra_item).performClick();
        AppTestSupport.idle();
        // The new layer is taken as the frame's top child. This holds only while the grid is
        // hidden, because toggleGrid adds the grid as the top child.
        ImageOverlayView layer = (ImageOverlayView) ActivityPhotoEdit.drawingFrame
                .getChildAt(ActivityPhotoEdit.drawingFrame.getChildCount() - 1);
        // The layer's image arrives asynchronously, so the wait polls until a drawable is set.
        AppTestSupport.waitFor(() -> layer.getDrawable() != null);
        return layer;
    }

    private static List<String> listed(RecyclerView list) {
        // The adapter's paths are folder-prefixed asset paths, as the expected lists below are
        // built.
        return ((AssetImageAdapter) list.getAdapter()).assetPaths;
    }

    /** The colour the layer shows at its centre, drawn for real. */
    private static int centre(ImageOverlayView layer) {
        // Moves the looper clock on so that delayed work runs before the layer is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View view = layer.getMainView();
        // The main view must already have a non-zero laid-out size for the bitmap to be created.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
    }

    @Test
    public void galleryPhotoIsCroppedAndAddedAsAnImageLayer() throws Exception {
        AppTestSupport.grantStorageAndCamera();
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_gallery).performClick();
        AppTestSupport.idle();

        // Opening the gallery must start a pick intent with request code 200.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(200, pick.requestCode);
        // A 120 by 80 red PNG stands in for the chosen photo; (60, 40), checked below, is its
        // centre.
        Uri photo = AppTestSupport.backgroundImage(120, 80, Color.RED);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(photo, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        // A real crop activity runs on the picked photo. The test waits until it finishes on its
        // own, then forwards its result code and intent to the editor as the platform would.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        AppTestSupport.waitFor(cropper::isFinishing);
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The editor's currentView is the layer the crop result produced.
        ImageOverlayView layer = (ImageOverlayView) editor.currentView;
        AppTestSupport.waitFor(() -> layer.getDrawable() != null);
        assertSame(ActivityPhotoEdit.drawingFrame, layer.getParent());
        assertEquals(ImageOverlayView.ImageType.IMAGE, layer.getTypeImage());
        assertEquals(Color.RED, layer.getImageBitmap().getPixel(60, 40));
        assertEquals(View.VISIBLE, editor.imageOptionsLayout.getVisibility());
    }

    @Test
    public void cameraPhotoGoesThroughTheAppsProviderToTheCrop() throws Exception {
        AppTestSupport.grantStorageAndCamera();
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_camera).performClick();
        AppTestSupport.idle();

        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", shot.intent.getAction());
        assertEquals(100, shot.requestCode);
        // The camera writes to a content Uri from the app's provider, and the same Uri is expected
        // as the crop's input.
        Uri output = shot.intent.getParcelableExtra("output");
        assertEquals("content://com.renvonex.android.photoeditor.provider/external/camera2.jpg", output.toString());
        // The camera result carries no data, so the crop can only take its input from the output
        // Uri handed to the camera.
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(output, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void pickFromATabAddsALayerThatUndoRemoves() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_shapes);
        ImageOverlayView layer = pickAsset(editor.findViewById(R.id.rc_extra_horizontal), 0);

        assertSame(ActivityPhotoEdit.drawingFrame, layer.getParent());
        assertEquals(ImageOverlayView.ImageType.STICKER, layer.getTypeImage());
        assertEquals("file:///android_asset/" + listed(editor.findViewById(R.id.rc_extra_horizontal)).get(0),
                layer.getImageUri().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lnr_color_shapes).getVisibility());
        // The newest history entry must be the layer's addition, which the undo button then takes
        // back.
        assertEquals("ADD_EXTRA", editor.editHistory.history.tail.action.key);

        click(editor, R.id.img_prev);
        // Undo takes the layer out of the frame, leaving it without a parent.
        assertNull(layer.getParent());
    }

    @Test
    public void swatchColoursAShapeAndUndoRestoresIt() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_shapes);
        ImageOverlayView shape = pickAsset(editor.findViewById(R.id.rc_extra_horizontal), 0);
        // The shape's own centre colour is read first; the assertNotEquals below makes sure the
        // swatch really changes it.
        int own = centre(shape);

        click(editor, R.id.tv_color_shapes);
        RecyclerView swatches = editor.findViewById(R.id.recycler_content_color);
        row(swatches, 3).findViewById(R.id.color_view).performClick();
        AppTestSupport.idle();
        // Swatch row 3 is expected to apply entry 3 of the default_color array.
        int red = Color.parseColor(editor.getResources().getStringArray(R.array.default_color)[3]);
        assertNotEquals(red, own);
        assertEquals(red, centre(shape));
        assertEquals("EXTRA_IMAGE_COLOR", editor.editHistory.history.tail.action.key);

        click(editor, R.id.img_prev);
        // Undo of the colour step must bring back the exact pixel seen before colouring.
        assertEquals(own, centre(shape));
    }

    @Test
    public void theOpacitySliderFadesAShapesGradient() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_shapes);
        ImageOverlayView shape = pickAsset(editor.findViewById(R.id.rc_extra_horizontal), 0);

        click(editor, R.id.tv_color_shapes);
        click(editor, R.id.color_gradient);
        ((SeekBar) editor.findViewById(R.id.seekbar_transparency_color)).setProgress(50);
        // The expected 127 is 255 * 0.5 rounded down, the same figure ViewTintTest checks. Both
        // gradient ends must be faded alike.
        assertEquals(127, Color.alpha(shape.getStartColorImage()));
        assertEquals(127, Color.alpha(shape.getEndColorImage()));
    }

    @Test
    public void eachTabListsItsOwnAssetFolderAndTheGridListsTheCurrentTab() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        RecyclerView list = editor.findViewById(R.id.rc_extra_horizontal);
        int[] tabs = {R.id.tv_extra_poster, R.id.tv_extra_shapes, R.id.tv_extra_expression, R.id.tv_extra_tashkil};
        // Folder names, as they stand, are matched by index to the tabs above.
        String[] folders = {"stickers", "shapes", "experssions", "tashkils"};
        for (int i = 0; i < tabs.length; i++) {
            click(editor, tabs[i]);
            List<String> expected = new ArrayList<>();
            // The expected list keeps the order AssetManager.list returns, with each name prefixed
            // by its folder. assertFalse guards against an empty folder making the comparison
            // trivially pass.
            for (String name : editor.getAssets().list(folders[i])) {
                expected.add(folders[i] + "/" + name);
            }
            assertFalse(expected.isEmpty());
            assertEquals(expected, listed(list));
            assertEquals(View.VISIBLE, editor.extraBottomList.getVisibility());
        }
        click(editor, R.id.img_extra_image_grid);
        // The grid dialog must list the same paths as the horizontal row of the current tab.
        assertEquals(listed(list), listed(ShadowDialog.getLatestDialog().findViewById(R.id.rc_extra_grid)));
    }

    @Test
    public void gridDialogIsDismissedAfterAPick() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_expression);
        click(editor, R.id.img_extra_image_grid);
        Dialog grid = ShadowDialog.getLatestDialog();
        // Picking from the grid dialog's list, position 1, goes through the same tap path as the
        // horizontal list.
        ImageOverlayView layer = pickAsset(grid.findViewById(R.id.rc_extra_grid), 1);

        // A pick closes the grid dialog.
        assertFalse(grid.isShowing());
        assertEquals("file:///android_asset/" + listed(grid.findViewById(R.id.rc_extra_grid)).get(1),
                layer.getImageUri().toString());
    }

    @Test
    public void theExpressionAndTashkilTabsListTheirAssetsWhenStickerFilesExist() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        // The sticker folder is created before the tabs are opened, so the tabs are checked while
        // sticker files can exist. The finally block deletes upward from it until a delete fails.
        File stickers = new File(FileCatalog.STICKERS_DIR);
        stickers.mkdirs();
        try {
            click(editor, R.id.btn_extra);
            RecyclerView list = editor.findViewById(R.id.rc_extra_horizontal);
            click(editor, R.id.tv_extra_expression);
            // Only the folder prefix of the first entry is checked, so each tab must still list
            // its own asset folder.
            assertEquals("experssions", listed(list).get(0).split("/")[0]);
            click(editor, R.id.tv_extra_tashkil);
            assertEquals("tashkils", listed(list).get(0).split("/")[0]);
            assertEquals(View.VISIBLE, editor.extraBottomList.getVisibility());
        } finally {
            for (File dir = stickers; dir != null && dir.delete(); dir = dir.getParentFile()) {
                // the folders made above go again, up to the first one that is not empty
            }
        }
    }

    @Test
    public void fadeSaysComingSoon() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_fade);
        // The fade button only shows the coming-soon text as a short toast.
        assertEquals(editor.getString(R.string.txt_comming_soon), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void aShapesGradientSpansItsImageWhateverTheLayersSize() throws Exception {
        ActivityPhotoEdit editor = AppTestSupport.openEditor();
        click(editor, R.id.btn_extra);
        click(editor, R.id.tv_extra_shapes);
        ImageOverlayView shape = pickAsset(editor.findViewById(R.id.rc_extra_horizontal), 0);
        click(editor, R.id.tv_color_shapes);
        click(editor, R.id.color_gradient); // top left to bottom right, on a 128 px square image
        // The centre pixel of the 128 px image is kept, to be compared after the layer changes
        // size and direction.
        int middle = shape.getImageBitmap().getPixel(64, 64);

        click(editor, R.id.txt_img_zoom_in); // the layer grows, and its width handle widens it
        // Events go straight to the width handle, a DOWN, a 60 px MOVE and an UP, as one drag
        // would deliver them.
        shape.widthHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 1000, 0));
        shape.widthHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1060, 1000, 0));
        shape.widthHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1060, 1000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SeekBar direction = editor.findViewById(R.id.seekbar_gradient_direction);
        direction.setProgress(90); // left to right: a column is one colour
        // Pixels are read from the image bitmap, not the layer. Equal colours at rows 24 and 104
        // of column 64 show the gradient was redrawn across the image itself, whatever the layer's
        // new width.
        assertEquals(shape.getImageBitmap().getPixel(64, 24), shape.getImageBitmap().getPixel(64, 104));
        direction.setProgress(10); // the first direction again
        // Back in the first direction, the centre pixel must match the one before resizing, so the
        // gradient depends on the image alone and not on the layer's size.
        assertEquals(middle, shape.getImageBitmap().getPixel(64, 64));
    }
}
