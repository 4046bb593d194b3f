/*
 * Drives the save screen the way the editor opens it: a text layer "Hello" is added in the editor,
 * the save button's started intent is captured, and ActivitySave is built from that intent. Tests
 * then compare the preview and exported PNG and JPEG files with a bitmap drawn from the static
 * ActivityPhotoEdit.drawingFrame, which is shared between the editor and the save screen. They
 * also cover the format dialog with and without a network, sharing through MediaStore, a media
 * provider that accepts no inserts, an unwritable export folder and a restore where the frame is
 * gone.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.renvonex.android.photoeditor.AppTestSupport;
import com.renvonex.android.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.renvonex.android.photoeditor.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The save screen as the editor opens it: a design with a text layer on a background, exported
 * as PNG and JPG, shared, and shown with its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySaveTest {

    private ActivityPhotoEdit editor;
    private ActivitySave save;

    @Before
    public void openSaveScreenOnADesign() throws Exception {
        // Permissions are granted first so the editor and later exports are not stopped by a
        // permission request.
        AppTestSupport.grantStorageAndCamera();
        editor = AppTestSupport.openEditor();
        editor.findViewById(R.id.btn_text).performClick();
        editor.findViewById(R.id.txt_write).performClick();
        // Idling lets the text dialog appear before ShadowDialog.getLatestDialog picks it up.
        idle();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.textInput)).setText("Hello");
        idle();
        textDialog.findViewById(R.id.done).performClick();
        // After done the text layer exists in the editor, so the saved design has content beyond
        // the background.
        idle();
        editor.findViewById(R.id.btn_save_proj).performClick();
        // The save click only queues the intent; building ActivitySave from it gives the save
        // screen the same extras the editor sends.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        save = Robolectric.buildActivity(ActivitySave.class, intent).setup().get();
        idle();
    }

    @Test
    public void savesTheDesignAsDrawnAsPngAndJpg() {
        // After the save click the selected layer's delete handle and finger are hidden, so the
        // frame drawn below holds the design without those controls.
        assertEquals(android.view.View.INVISIBLE, editor.currentView.deleteHandle.getVisibility());
        assertEquals(android.view.View.INVISIBLE, editor.currentView.finger.getVisibility());
        Bitmap canvas = drawFrame();
        Bitmap preview = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.img_preview_export))
                .getDrawable()).getBitmap();
        // sameAs compares every pixel, so the preview must be exactly the drawn frame.
        assertTrue(preview.sameAs(canvas));
        // At least one pixel differs from the background colour, which shows the text was drawn.
        assertTrue(countNotBackground(canvas) > 0);

        File png = export(R.id.txt_png);
        assertTrue(png.getName().endsWith(".png"));
        assertDecodesTo(png, "image/png", canvas);

        File jpg = export(R.id.txt_jpg);
        assertTrue(jpg.getName().endsWith(".jpeg"));
        assertDecodesTo(jpg, "image/jpeg", canvas);

        assertEquals(new File(Environment.getExternalStorageDirectory(), "MyDesign"), png.getParentFile());
        // One scanned path per export, the PNG and the JPEG.
        assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
        assertEquals(save.getString(R.string.txt_exported_proj), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineExportAsksForTheFormatAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) save.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        save.findViewById(R.id.btn_export).performClick();
        assertEquals(1, formatDialogs().size());
        assertFalse(save.loadingDialog.isShowing());
        // Offline, no ad helper is made and no loading dialog waits, so the format dialog shows at
        // once.
        assertEquals(null, save.adHelper);
    }

    @Test
    public void formatDialogShowsOnceWhenTheTimerRunsOutBeforeTheAdLoads() {
        save.findViewById(R.id.btn_export).performClick();
        // The wait runs out first; then the ad loads, shows and closes.
        save.saveTimer.onFinish();
        idle();
        assertEquals(1, formatDialogs().size());
        assertFalse(save.loadingDialog.isShowing());
    }

    @Test
    public void sharesTheImageThroughAChooser() {
        save.findViewById(R.id.btn_share_proj).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://media/"));
    }

    /** An image store that takes nothing in, as when storage is full or not allowed. */
    public static class FullImageStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returning null from insert is what leaves the share path with no Uri for the image.
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void shareStartsNothingWhenTheImageStoreTakesNothing() {
        // Registering this provider under MediaStore.AUTHORITY routes the media inserts to it, so
        // no share chooser may be started.
        Robolectric.setupContentProvider(FullImageStore.class, MediaStore.AUTHORITY);
        save.findViewById(R.id.btn_share_proj).performClick();
        assertNull(shadowOf(save).getNextStartedActivity());
    }

    @Test
    public void backClosesAndSaveProjectIsComingSoon() {
        save.findViewById(R.id.btn_save_as_proj).performClick();
        // Save project only shows the coming soon toast; back then finishes the screen.
        assertEquals(save.getString(R.string.txt_comming_soon), ShadowToast.getTextOfLatestToast());
        save.findViewById(R.id.img_back).performClick();
        assertTrue(save.isFinishing());
    }

    /** Export (ad stand-in: loaded, shown, closed), then the given format in the one format dialog. */
    private File export(int formatId) {
        // Returns the one file a format click adds to the MyDesign folder, checking that each
        // export click shows exactly one new format dialog.
        File dir = new File(Environment.getExternalStorageDirectory(), "MyDesign");
        int before = formatDialogs().size();
        save.findViewById(R.id.btn_export).performClick();
        idle();
        List<Dialog> dialogs = formatDialogs();
        // getShownDialogs keeps dialogs that were already dismissed, so a new export must add
        // exactly one to the count taken before the click.
        assertEquals(before + 1, dialogs.size());
        Dialog dialog = dialogs.get(dialogs.size() - 1);
        // The listing is null while the folder does not exist, and the filter below then accepts
        // every file; on the second export the PNG name is in the old list, so only the JPEG
        // counts as new.
        String[] old = dir.list();
        dialog.findViewById(formatId).performClick();
        assertFalse(dialog.isShowing());
        File[] files = dir.listFiles((d, name) -> old == null || !java.util.Arrays.asList(old).contains(name));
        assertEquals(1, files.length);
        return files[0];
    }

    private static List<Dialog> formatDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Format dialogs are told apart from other dialogs by having a txt_png view.
            if (dialog.findViewById(R.id.txt_png) != null) {
                found.add(dialog);
            }
        }
        return found;
    }

    private static Bitmap drawFrame() {
        // The frame must already be laid out: Bitmap.createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(ActivityPhotoEdit.drawingFrame.getWidth(),
                ActivityPhotoEdit.drawingFrame.getHeight(), Bitmap.Config.ARGB_8888);
        ActivityPhotoEdit.drawingFrame.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int countNotBackground(Bitmap bitmap) {
        int count = 0;
        // The comparison is on the full int, alpha included, so only pixels that are exactly
        // opaque rgb(200, 220, 240) count as background.
        int background = Color.rgb(200, 220, 240);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != background) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void assertDecodesTo(File file, String mimeType, Bitmap canvas) {
        // Decoding with options fills outMimeType, which shows the real file format whatever the
        // name; only the size is compared, since JPEG does not keep pixels exact.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals(mimeType, options.outMimeType);
        assertEquals(canvas.getWidth(), decoded.getWidth());
        assertEquals(canvas.getHeight(), decoded.getHeight());
    }

    @Test
    public void anExportThatCannotBeWrittenIsNotReportedAsExported() throws Exception {
        // A plain file named MyDesign takes the folder's place, so the export cannot create the
        // folder or write into it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "MyDesign").createNewFile()); // no folder
        save.findViewById(R.id.btn_export).performClick();
        idle();
        formatDialogs().get(0).findViewById(R.id.txt_png).performClick();
        assertNotEquals(save.getString(R.string.txt_exported_proj), ShadowToast.getTextOfLatestToast());
        // No path is scanned and no exported toast shows when the write fails.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void afterAProcessRestoreWithoutTheEditorsFrameTheSaveScreenCloses() {
        // Clearing the static frame matches a process restart where the editor never ran again.
        ActivityPhotoEdit.drawingFrame = null;
        ActivitySave restored = Robolectric.buildActivity(ActivitySave.class,
                new Intent(AppTestSupport.app(), ActivitySave.class)).setup(new Bundle()).get();
        assertTrue(restored.isFinishing());
    }
}
