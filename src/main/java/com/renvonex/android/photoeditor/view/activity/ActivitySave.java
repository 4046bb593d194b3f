/*
 * Renders the editor's drawing frame into a bitmap, shows it as a preview and writes it to
 * external storage as PNG or JPEG on request. onCreate takes the frame from ActivityPhotoEdit's
 * static drawingFrame, draws it into exportBitmap and wires the back, save-as-project, export and
 * share buttons to their listeners, then adds a banner ad. An export runs from
 * startPermissionRequest to requestStoragePermission, which asks for write permission and then
 * offers a format dialog. Each choice calls saveBitmap, which reads the shared exportBitmap, so
 * onCreate must have built it first.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import app.editor.click.BaseEditorActivity;
import app.editor.click.BannerAdListener;
import app.editor.click.SaveCountDownTimer;
import app.editor.click.SaveBackClickListener;
import app.editor.click.ComingSoonListener;
import app.editor.click.InterstitialAdClickListener;
import app.editor.click.ShareImageListener;
import app.editor.click.ExportScanCompletedListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.customView.Painting.CustomDrawingFrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActivitySave extends BaseEditorActivity {

    public InterstitialAd adHelper;
    public SaveCountDownTimer saveTimer;
    public CustomDrawingFrameLayout drawingLayout;
    public Bitmap exportBitmap;
    public ImageView previewView;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // The frame is shared through a static field; when it is null, drawingLayout keeps its
        // default null and the check below ends the screen.
        if (ActivityPhotoEdit.drawingFrame != null) {
            drawingLayout = ActivityPhotoEdit.drawingFrame;
        }
        // After a process restore the editor's frame is not there or not laid out yet: the save
        // screen closes on the editor, which is recreated beneath it.
        if (drawingLayout == null || drawingLayout.getWidth() == 0 || drawingLayout.getHeight() == 0) {
            finish();
            return;
        }
        previewView = findViewById(R.id.img_preview_export);

        final View view = drawingLayout;
        // Bitmap.createBitmap throws IllegalArgumentException on a zero width or height, which is
        // why the check above must run first. A 1080 by 1080 frame gives 1,166,400 pixels at 4
        // bytes each, about 4.67 MB.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // draw paints the frame and its children onto the canvas at the frame's own origin, so the
        // bitmap matches what the editor shows at its current size.
        view.draw(canvas);
        //here im setting final bitmap for exporting in this variable
        exportBitmap = returnedBitmap;

        previewView.setImageBitmap(exportBitmap);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("loading ....");

        findViewById(R.id.img_back).setOnClickListener(new SaveBackClickListener(this));

        findViewById(R.id.btn_save_as_proj).setOnClickListener(new ComingSoonListener(this));

        findViewById(R.id.btn_export).setOnClickListener(new InterstitialAdClickListener(this));

        findViewById(R.id.btn_share_proj).setOnClickListener(new ShareImageListener(this));


        //build ad to current activity
        AdView adView = new AdView(this);
        // The AdSize constructor takes density-independent pixels, so the banner is 300 by 250 dp
        // on every screen density.
        adView.setAdSize(new AdSize(300, 250));
        adView.setAdUnitId(getString(R.string.banner_id));
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(this));

        LinearLayout adHolder = findViewById(R.id.lnr_holder_adView);
        adHolder.addView(adView);

    }

    /**
     * Static entry that lets code holding only an ActivitySave reference start the export flow.
     */
    public static void startPermissionRequest(ActivitySave activity) {
        activity.requestStoragePermission();
    }

    public final void requestStoragePermission() {
        // Dexter calls onPermissionGranted at once when WRITE_EXTERNAL_STORAGE is already held,
        // and prompts the user only when it is not.
        Dexter.withActivity(this).withPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

                //here im creating  dialog for get format from user
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySave.this);
                // Inflated with a null root, so the layout's root params are dropped and the
                // dialog supplies the parent.
                View dialogView = LayoutInflater.from(ActivitySave.this).inflate(R.layout.layout_dialog_which_format, null);

                builder.setView(dialogView);
                // Makes the dialog cancelable before it is created, so it must come before
                // builder.create().
                builder.setCancelable(true);
                final Dialog dialog = builder.create();
                dialog.show();

                //set click listeners
                dialogView.findViewById(R.id.txt_png).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //choosen png format by user
                        saveBitmap(ActivitySave.this, "png");
                        dialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.txt_jpg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //choosen jpg format by user
                        saveBitmap(ActivitySave.this, "jpg");
                        dialog.dismiss();
                    }
                });

            }

            // A denial or rationale request opens no dialog and saves nothing; the screen stays as
            // it is.
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

            }
        }).check();
    }

    /**
     * Writes exportBitmap into a MyDesign folder under external storage, named by the current time
     * in milliseconds. Only after a successful write does it show a toast and ask the media
     * scanner to index the file.
     */
    public static void saveBitmap(final ActivitySave activity, String format) {
        //here im saving picture ----------------------------------
        Bitmap saveBitmap = activity.exportBitmap;
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/MyDesign");
        // The result of mkdirs is ignored; if the directory cannot be made, the stream below
        // throws FileNotFoundException, which is logged and ends the save with no toast or scan.
        dir.mkdirs();
        //note here ! set adaptable format. png  or jpg
        String fileName = "";

        // The format is matched with contains, so "png" gives a name such as 123456789.png and
        // "jpg" gives 123456789.jpeg. Any other format leaves the name empty, so outFile is the
        // directory itself, and opening it throws FileNotFoundException.
        if (format.contains("png"))
            fileName = String.format("%d.png", System.currentTimeMillis());
        else if (format.contains("jpg"))
            fileName = String.format("%d.jpeg", System.currentTimeMillis());

        File outFile = new File(dir, fileName);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(outFile);
            // Quality 100 gives the least JPEG compression; PNG is lossless and ignores the
            // quality value.
            if (format.contains("png"))
                saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            else if (format.contains("jpg"))
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (final IOException e) {
            e.printStackTrace();
            return;
        }
        FileProvider.getUriForFile(G.context, G.packageName + ".provider", outFile);
        // Reached only when no exception was thrown above, so the toast confirms a file that was
        // written.
        Toast.makeText(G.context, activity.getString(R.string.txt_exported_proj), Toast.LENGTH_SHORT).show();
        //scan (the scanner takes the type from the file's extension)
        MediaScannerConnection.scanFile(activity, new String[]{outFile.getPath()}, null, new ExportScanCompletedListener(activity));
    }
}
