package com.renvonex.android.photoeditor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;

import assetserver.AssetServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the app's tests: the asset-server stand-in, permissions, the main looper, and
 * the editor opened with a real background image and ratio, as ActivityCrop hands it over.
 */
public final class AppTestSupport {

    /**
     * Shared by every test in this JVM and started only on the first call.
     */
    private static AssetServer server;

    private AppTestSupport() {
    }

    /** Starts the asset-server stand-in once and points the app's api.base.url at it. */
    public static synchronized AssetServer assetServer() throws IOException {
        if (server == null) {
            server = AssetServer.start(new File("stubs/assetserver/files"), 0);
        }
        // Set on every call, so the property points at this server even if it was changed after
        // the first start.
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /**
     * Library state outlives a test in Robolectric's sandbox: FileProvider keeps the roots of an
     * earlier test's storage folder, and AppCompat would recreate an earlier test's activities on
     * a night-mode change. This forgets both and, as a device does at start, creates Picasso's
     * provider (merged from its aar's manifest), which hands Picasso its context.
     */
    public static void startFresh() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorageAndCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Runs what is posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (bounded) for work on other threads (HTTP, Picasso, the crop stand-in), running what
     * they post to the main looper; the clock moves on with the wait, for Picasso's dispatcher
     * hands its results over after a delay.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds, each sleeping 10 ms of real time (about 2.5 s in all) and moving the
        // looper clock 20 ms. On timeout it simply returns, and the caller's asserts report the
        // failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Runs what the final round posted.
        idle();
    }

    /** The first view of the given type in a view tree (e.g. a dialog's). */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, parent before children. Returns null when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes a solid PNG of the given size and colour to the cache dir and returns its file Uri. */
    public static Uri backgroundImage(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        // The name carries the size, so images of different sizes do not overwrite each other,
        // while one of the same size is replaced.
        File file = new File(app().getCacheDir(), "background" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so pixels read back keep the exact colour. The quality argument is
            // ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the editor on a 400x300 background with ratio 4:3, as the crop screen does. */
    public static ActivityPhotoEdit openEditor() throws IOException {
        // Clears library state first, so this editor sees none of an earlier test's.
        startFresh();
        // A 400x300 image matches the 4:3 ratio passed with it.
        Intent intent = new Intent(app(), ActivityPhotoEdit.class)
                .putExtra("backgroundUri", backgroundImage(400, 300, Color.rgb(200, 220, 240)).toString())
                .putExtra("ratio", "4:3")
                .putExtra("extraImage", false);
        // setup() takes the activity from create through to visible, and idle() then runs what was
        // posted.
        ActivityPhotoEdit editor = Robolectric.buildActivity(ActivityPhotoEdit.class, intent).setup().get();
        idle();
        return editor;
    }
}
