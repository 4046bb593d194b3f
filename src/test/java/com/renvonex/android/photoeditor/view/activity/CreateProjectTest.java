/*
 * Robolectric tests that follow a new project from the home screen's create dialog to the photo
 * editor. setUp resets the app, grants storage and camera permission and builds a fresh
 * ActivityMain for each test. Tests click controls, read the intents that Robolectric records for
 * each activity, and feed results back with receiveResult to drive the next step. The crop-screen
 * tests build ActivityCrop directly with an "imgUri" extra. They then play uCrop's reply: a real
 * result in one test, a cancel in the next. Each getNext... call removes the intent it returns, so
 * the order of the checks matters.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renvonex.android.photoeditor.AppTestSupport;
import com.renvonex.android.photoeditor.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a project from the home screen: the create dialog, the device gallery, the camera, and
 * the crop screen that hands the image to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectTest {

    /**
     * Rebuilt in setUp, so no test sees another test's home screen.
     */
    private ActivityMain home;

    @Before
    public void setUp() {
        // Reset and grants come before the activity is built, so every test starts with storage
        // and camera permission already held.
        AppTestSupport.startFresh();
        AppTestSupport.grantStorageAndCamera();
        // setup() drives the activity through create, start and resume; idling afterwards runs
        // whatever those steps posted to the main looper.
        home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        AppTestSupport.idle();
    }

    /** Opens the create dialog with the home screen's button. */
    private Dialog createDialog() {
        home.findViewById(R.id.tv_create_project).performClick();
        AppTestSupport.idle();
        // Takes the most recent dialog shown anywhere; the isShowing check fails the test if the
        // click opened none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertStarts(Class<?> activity, Intent intent) {
        // Checks only the target class name; an intent with no explicit component makes
        // getComponent() return null, which fails with a NullPointerException rather than an
        // assertion.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void createDialogRevealsTheImageSourcesAndOpensSolidColour() {
        Dialog dialog = createDialog();
        // The three source rows start hidden; tapping lnr_select_image shows all of them and hides
        // itself.
        int[] sources = {R.id.lnr_select_image_gallery, R.id.lnr_select_image_camera, R.id.lnr_select_image_theme};
        for (int id : sources) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
        dialog.findViewById(R.id.lnr_select_image).performClick();
        for (int id : sources) {
            assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, dialog.findViewById(R.id.lnr_select_image).getVisibility());

        dialog.findViewById(R.id.lnr_select_color_bg).performClick();
        // getNextStartedActivity removes this intent from the queue, so the next check sees the
        // intent started by the theme row.
        assertStarts(ActivitySolidColor.class, shadowOf(home).getNextStartedActivity());

        dialog.findViewById(R.id.lnr_open_theme).performClick();
        assertStarts(ActivityPhotoGalleryDef.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void galleryPickGoesToCrop() {
        createDialog().findViewById(R.id.lnr_open_gallery).performClick();
        AppTestSupport.idle();
        // The gallery pick is started for a result; the request code is pinned here, and the
        // camera test pins its own.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The returned data URI is passed on unchanged as the crop screen's "imgUri" string extra.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertStarts(ActivityCrop.class, crop);
        assertEquals(picked.toString(), crop.getStringExtra("imgUri"));
    }

    @Test
    public void cameraCaptureGoesToCrop() {
        createDialog().findViewById(R.id.lnr_open_camera).performClick();
        AppTestSupport.idle();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(0, capture.requestCode);
        // The camera writes into a content URI from the app's file provider, and that URI is what
        // reaches the crop screen.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.renvonex.android.photoeditor.provider", output.getAuthority());
        assertEquals("camera1.jpg", output.getLastPathSegment());

        // No result data comes back from the camera, so the crop screen has to use the
        // EXTRA_OUTPUT URI it handed out.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertStarts(ActivityCrop.class, crop);
        assertEquals(output.toString(), crop.getStringExtra("imgUri"));
    }

    /** Starts the crop screen on an image, as the sources do, and returns the uCrop request. */
    private static ShadowActivity.IntentForResult cropRequest(ActivityCrop crop) {
        // ActivityCrop starts uCrop while it is set up, so the request is already queued when
        // setup() returns.
        ShadowActivity.IntentForResult request = shadowOf(crop).getNextStartedActivityForResult();
        assertStarts(UCropActivity.class, request.intent);
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        return request;
    }

    @Test
    public void croppedImageAndItsRatioGoToTheEditor() throws Exception {
        // Gives a URI to a 300x200 image; the same size is checked again on the cropped output
        // file.
        Uri image = AppTestSupport.backgroundImage(300, 200, Color.BLUE);
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class,
                new Intent(AppTestSupport.app(), ActivityCrop.class).putExtra("imgUri", image.toString())).setup().get();
        ShadowActivity.IntentForResult request = cropRequest(crop);
        assertEquals(image, request.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // The uCrop stand-in runs on the very intent and writes the output file.
        UCropActivity uCrop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // Polls until uCrop finishes; only then are its result code and result intent final.
        AppTestSupport.waitFor(uCrop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(uCrop).getResultCode());
        shadowOf(crop).receiveResult(request.intent, shadowOf(uCrop).getResultCode(), shadowOf(uCrop).getResultIntent());

        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertStarts(ActivityPhotoEdit.class, editor);
        // The crop result is written to cropImage.jpg in the crop screen's cache directory, and
        // the editor gets it as "backgroundUri".
        File output = new File(crop.getCacheDir(), "cropImage.jpg");
        assertEquals(Uri.fromFile(output).toString(), editor.getStringExtra("backgroundUri"));
        // 300x200 is 1.5, which the crop screen writes as "15:10".
        assertEquals("15:10", editor.getStringExtra("ratio"));
        // Uses true as the default, so a missing "extraImage" extra also fails the check.
        assertFalse(editor.getBooleanExtra("extraImage", true));
        Bitmap bitmap = BitmapFactory.decodeFile(output.getPath());
        assertEquals(300, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cancelledCropGoesBackHome() throws Exception {
        Uri image = AppTestSupport.backgroundImage(300, 200, Color.BLUE);
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class,
                new Intent(AppTestSupport.app(), ActivityCrop.class).putExtra("imgUri", image.toString())).setup().get();
        ShadowActivity.IntentForResult request = cropRequest(crop);
        // A cancel with no data sends the user back to ActivityMain and closes the crop screen.
        shadowOf(crop).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertStarts(ActivityMain.class, shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aRecreatedCropScreenStartsNoSecondCrop() throws Exception {
        Uri image = AppTestSupport.backgroundImage(300, 200, Color.BLUE);
        ActivityController<ActivityCrop> crop = Robolectric.buildActivity(ActivityCrop.class,
                new Intent(AppTestSupport.app(), ActivityCrop.class).putExtra("imgUri", image.toString())).setup();
        cropRequest(crop.get());
        // recreate() replaces the activity, and crop.get() now returns the new one; cropRequest
        // already took the first request, so null means the new instance queued none.
        crop.recreate();
        assertEquals(null, shadowOf(crop.get()).getNextStartedActivityForResult());
    }
}
