/*
 * Crops an image and then hands it to the photo editor. onCreate reads an "imgUri" string extra
 * and, on a fresh start, launches UCropActivity for that image. The crop writes its result to a
 * fixed file in the cache directory. When the crop succeeds, onActivityResult turns the returned
 * aspect-ratio float into a "numerator:denominator" label. It then starts ActivityPhotoEdit with
 * the cropped URI, that label and the incoming "extraImage" flag, and finishes. A failed or
 * cancelled crop goes back to ActivityMain.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.editor.click.BaseEditorActivity;

import com.renvonex.android.photoeditor.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class ActivityCrop extends BaseEditorActivity {

    public void startCrop(Uri uri) {

        // The output name is the same every time, so each crop overwrites the previous
        // cropImage.jpg.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpg"));

        Intent intent = new Intent();

        Bundle extras = new Bundle();

        //Pass argument(s) for UCropActivity:
        extras.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
        extras.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
        // The result is limited to 1280 pixels on each side.
        extras.putInt(UCrop.EXTRA_MAX_SIZE_X, 1280);
        extras.putInt(UCrop.EXTRA_MAX_SIZE_Y, 1280);

        //Pass option(s) for UCropActivity:
        Bundle passedBundle = new Bundle();

        passedBundle.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 100);
        passedBundle.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
        passedBundle.putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, false);
        // Free-style cropping lets the user drag the frame to any shape. That is why the chosen
        // ratio has to be read back from the result rather than known in advance.
        passedBundle.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true);
        passedBundle.putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, this.getResources().getColor(R.color.white));
        passedBundle.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, this.getResources().getColor(R.color.white));
        passedBundle.putInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.black));


        passedBundle.putString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR, this.getResources().getString(R.string.txt_crop_image));

        // Arguments and UI options go into one bundle, so uCrop reads both from the same intent
        // extras.
        extras.putAll(passedBundle);

        intent.setClass(this, UCropActivity.class);

        intent.putExtras(extras);

        this.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 carries a picked image in data.getData(), which starts a new crop of that
        // image.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri != null) this.startCrop(imageUri);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri imageUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // The ratio falls back to 0 when the extra is absent.
            final float ratio = data.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0);

            Log.i("RATIOOO", ""+ratio);

            // For example, 1.5 becomes "1.5" and then "1/5". The split gives a one-digit tail, so
            // the denominator is 10 and the numerator is "15", which yields "15:10".
            String theRatio = (""+ratio).replace(".","/");

            try {
                String[] split = theRatio.split("/");

                // The number of digits after the point sets the power of ten used as the
                // denominator. For example, 0.75 gives 2 digits and a denominator of 100, so the
                // label is "075:100".
                int decimals = split[1].length();

                int denominator = (int) Math.pow(10, decimals);

                String numerator = theRatio.replace("/", "");

                Log.i("SAAAAAA", numerator);
                Log.i("SAAAAAAAA", ""+denominator);

                theRatio = numerator + ":"+ denominator;
            }catch (Exception e)
            {
                // This fallback runs only when the ratio string has no second piece after
                // splitting. It keeps the first three characters, so 1.33 is read as 1.3 and
                // becomes "4:3". A value that matches none of the listed ratios becomes
                // "ORIGINAL".
                float ratioFloat = Float.parseFloat(String.valueOf(ratio).substring(0,3));
                if(Float.compare(ratioFloat,1)==0)
                    theRatio = "1:1";
                 else if(Float.compare(ratioFloat,0.8f)==0)
                    theRatio = "4:5";
                 else if(Float.compare(ratioFloat,0.7f)==0)
                    theRatio = "3:4";
                 else if(Float.compare(ratioFloat,0.6f)==0)
                    theRatio = "2:3";
                 else if(Float.compare(ratioFloat,0.5f)==0)
                    theRatio = "1:2";
                 else if(Float.compare(ratioFloat,1.5f)==0)
                    theRatio = "3:2";
                 else if(Float.compare(ratioFloat,1.3f)==0)
                    theRatio = "4:3";
                else if(Float.compare(ratioFloat,1.2f)==0)
                    theRatio = "5:4";
                else if(Float.compare(ratioFloat,1.6f)==0)
                    theRatio = "16:10";
                else if(Float.compare(ratioFloat,1.7f)==0)
                    theRatio = "16:9";
                else theRatio = "ORIGINAL";
            }

            Log.i("URIC",""+imageUri);

            // A missing output URI ends the method here, and the screen stays open without
            // starting the editor.
            if (imageUri == null) {
                return;
            }

            Intent editIntent = new Intent(this, ActivityPhotoEdit.class);

            // The editor receives the URI as a string under "backgroundUri" and the ratio label
            // under "ratio".
            editIntent.putExtra("backgroundUri", imageUri.toString());

            editIntent.putExtra("ratio", theRatio);

            // This forwards the "extraImage" flag this activity was started with, or false if it
            // was not set.
            editIntent.putExtra("extraImage", getIntent().getBooleanExtra("extraImage",false));

            this.startActivity(editIntent);

            this.finish();
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // cancelled, or uCrop's error result: back home
            this.startActivity(new Intent(this, ActivityMain.class));
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_crop);

        Uri imageUri = Uri.parse(getIntent().getStringExtra("imgUri"));
        // A recreated screen (saved state) already has its crop running, whose result comes here.
        if (savedInstanceState == null) startCrop(imageUri);
    }
}
