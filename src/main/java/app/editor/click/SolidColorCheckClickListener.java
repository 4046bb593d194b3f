package app.editor.click;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.activity.ActivitySolidColor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Confirms the solid colour background: paints the chosen colour at the chosen ratio into a PNG
 * in the cache and opens the editor on it, the same hand-off ActivityCrop makes.
 */
public class SolidColorCheckClickListener implements View.OnClickListener {
    /**
     * Indexed by ActivitySolidColor.ratioIndex: 0 for 1:1, 1 for 4:3, 2 for 3:4, 3 for 3:2, 4 for 16:9.
     */
    public static final String[] RATIOS = {"1:1", "4:3", "3:4", "3:2", "16:9"};
    /**
     * Pixel sizes per ratio in RATIOS order, width then height; 4:3 gives 1280x960 and 3:2 gives
     * 1280x853, rounded down.
     */
    public static final int[][] SIZES = {{1280, 1280}, {1280, 960}, {960, 1280}, {1280, 853}, {1280, 720}};

    public final ActivitySolidColor activity;

    public SolidColorCheckClickListener(ActivitySolidColor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ratioIndex must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException on
        // SIZES.
        int index = activity.ratioIndex;
        // The long side is 1280 px, the same cap ActivityCrop gives a cropped photo.
        Bitmap bitmap = Bitmap.createBitmap(SIZES[index][0], SIZES[index][1], Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(activity.selectedColor);
        // Every confirm writes the same cache file, as every crop does.
        File file = new File(activity.getCacheDir(), "solidColor.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            // On a write failure the editor is not opened and this screen stays.
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(activity, ActivityPhotoEdit.class);
        intent.putExtra("backgroundUri", Uri.fromFile(file).toString());
        intent.putExtra("ratio", RATIOS[index]);
        intent.putExtra("extraImage", false);
        activity.startActivity(intent);
        // finish removes this screen, so going back from the editor skips it.
        activity.finish();
    }
}
