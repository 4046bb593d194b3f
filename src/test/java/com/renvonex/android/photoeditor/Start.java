package com.renvonex.android.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityMain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import assetserver.AssetServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (./start): boots the asset-server stand-in on loopback, then the app as its
 * manifest starts it (Application G, then the launcher ActivityMain), and saves a screenshot.
 * It is run on its own by ./start, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startAssetServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() tells which.
        AssetServer server = AssetServer.start(new File("stubs/assetserver/files"), 0);
        // Set before any activity is built, so the app started below sees this server.
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("Asset server: " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs what the start posted to the main thread before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/screenshot-home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality 100 is ignored for it.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the home screen: " + file.getAbsolutePath());
    }
}
