// Stand-in for uCrop (not served): UCropActivity without a cropping screen. It keeps the whole
// image: reads the input (file://, content:// or http(s)://), scales it down to fit the asked
// maximum size, writes it to the output Uri in the asked format and returns RESULT_OK with the
// output Uri and the written image's aspect ratio; RESULT_CANCELED when the input cannot be read
// or written, or when the user backs out.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UCropActivity extends Activity {
    private static final String TAG = "UCropActivity";

    private static final int DEFAULT_COMPRESS_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        final int maxSizeX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        final int maxSizeY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // Toolbar, status bar, free-style and bottom-control extras are never read, because no
        // cropping screen is shown.
        final Bitmap.CompressFormat format = compressFormat(
                intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME));
        final int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY,
                DEFAULT_COMPRESS_QUALITY);
        if (inputUri == null || outputUri == null) {
            Log.w(TAG, "Input or output Uri missing");
            cancel();
            return;
        }
        // Remote images are fetched, so the work runs off the main thread; the result is
        // delivered back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final float aspectRatio = process(inputUri, outputUri, maxSizeX, maxSizeY, format, quality);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (aspectRatio > 0f) {
                            // Only the Uri and aspect ratio are returned, whereas uCrop also puts
                            // the image width, height and crop offsets in the result.
                            setResult(RESULT_OK, new Intent()
                                    .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, aspectRatio));
                            finish();
                        } else {
                            // Failures end as a plain cancel, unlike uCrop, which reports them
                            // with its own error result code and a Throwable the caller can read
                            // back.
                            cancel();
                        }
                    }
                });
            }
        }, TAG).start();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private static Bitmap.CompressFormat compressFormat(String name) {
        if (name != null) {
            try {
                return Bitmap.CompressFormat.valueOf(name);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Unknown compress format " + name);
            }
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * Returns width/height of the written image, or 0 when nothing could be written.
     */
    private float process(Uri inputUri, Uri outputUri, int maxSizeX, int maxSizeY,
                          Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap;
        try (InputStream in = openInput(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot read " + inputUri, e);
            return 0f;
        }
        if (bitmap == null) {
            Log.w(TAG, "Cannot decode " + inputUri);
            return 0f;
        }
        Bitmap scaled = scaleDown(bitmap, maxSizeX, maxSizeY);
        try (OutputStream out = openOutput(outputUri)) {
            if (!scaled.compress(format, quality, out)) {
                Log.w(TAG, "Cannot encode " + outputUri);
                return 0f;
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot write " + outputUri, e);
            return 0f;
        }
        return (float) scaled.getWidth() / scaled.getHeight();
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSizeX, int maxSizeY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = 1f;
        if (maxSizeX > 0 && width > maxSizeX) {
            scale = Math.min(scale, (float) maxSizeX / width);
        }
        if (maxSizeY > 0 && height > maxSizeY) {
            scale = Math.min(scale, (float) maxSizeY / height);
        }
        if (scale >= 1f) {
            return bitmap;
        }
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    private InputStream openInput(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("No stream for " + uri);
        }
        return out;
    }
}
