package com.renvonex.android.photoeditor.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.renvonex.android.photoeditor.AppTestSupport;
import com.renvonex.android.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import assetserver.AssetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The theme gallery: pages of images from the asset server (the stand-in) through Retrofit, shown
 * with Picasso in the grid; a tap hands the image's address to the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeGalleryTest {

    @Before
    public void setUp() {
        // Runs before each test; the failure test changes the system property api.base.url.
        AppTestSupport.startFresh();
    }


    private static ActivityPhotoGalleryDef openGallery() throws Exception {
        ActivityPhotoGalleryDef gallery = Robolectric.buildActivity(ActivityPhotoGalleryDef.class).setup().get();
        // The progress dialog shows while a page loads, so this waits for the first page to
        // settle.
        AppTestSupport.waitFor(() -> !gallery.progressDialog.isShowing());
        return gallery;
    }

    @Test
    public void pagesThemesUntilAnEmptyPageAndSendsTheTappedOneToCrop() throws Exception {
        AssetServer server = AppTestSupport.assetServer();
        ActivityPhotoGalleryDef gallery = openGallery();
        // Page 1 has PAGE_SIZE images; binding its last cell loads page 2 (the other two), and
        // binding that page's last cell asks for page 3, which is empty: loading stops there.
        AppTestSupport.waitFor(() -> gallery.pageNumber == 3 && !gallery.progressDialog.isShowing());
        assertEquals(3, gallery.pageNumber);
        // Four images from page 1 plus two from page 2.
        assertEquals(6, gallery.photos.size());
        assertEquals(6, gallery.recyclerView.getChildCount());
        assertTrue(gallery.photos.get(0).address.startsWith("http://127.0.0.1:" + server.port() + "/"));
        assertTrue(gallery.photos.get(0).address.endsWith("theme1_red_circle.png"));
        assertTrue(gallery.photos.get(5).address.endsWith("theme6_teal_square.png"));
        // Idling again must not request page 4.
        AppTestSupport.idle();
        assertEquals(3, gallery.pageNumber);

        // Picasso fills every cell with its image.
        AppTestSupport.waitFor(() -> {
            // All six cells are bound, because page 3 was empty.
            for (int i = 0; i < 6; i++) {
                if (((ImageView) gallery.recyclerView.getChildAt(i).findViewById(R.id.img)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        Drawable last = ((ImageView) gallery.recyclerView.getChildAt(5).findViewById(R.id.img)).getDrawable();
        assertNotNull(last);

        // A tap on the second cell must send photos[1].
        gallery.recyclerView.getChildAt(1).findViewById(R.id.img).performClick();
        Intent crop = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ActivityCrop.class.getName(), crop.getComponent().getClassName());
        assertEquals(gallery.photos.get(1).address, crop.getStringExtra("imgUri"));
    }

    @Test
    public void aFailedImageRequestEndsLoadingWithNoImages() throws Exception {
        AssetServer server = AppTestSupport.assetServer();
        int closedPort;
        // The port is freed when the socket closes, so a connection to it is expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The server down (onFailure), then a path it does not know (404, an unsuccessful response).
        String[] bases = {"http://127.0.0.1:" + closedPort + "/api/", server.baseUrl() + "missing/"};
        try {
            for (String base : bases) {
                System.setProperty("api.base.url", base);
                ActivityPhotoGalleryDef gallery = openGallery();
                assertFalse(base, gallery.progressDialog.isShowing());
                assertEquals(base, 0, gallery.photos.size());
                assertEquals(base, 0, gallery.recyclerView.getChildCount());
                // A failed page leaves pageNumber at 1.
                assertEquals(base, 1, gallery.pageNumber);
            }
        } finally {
            // Called again after api.base.url was pointed elsewhere, so later tests do not keep
            // the changed address.
            AppTestSupport.assetServer();
        }
    }
}
