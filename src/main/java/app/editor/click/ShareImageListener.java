/*
 * Shares the exported bitmap from the save screen. It inserts the bitmap into the device's media
 * store, then sends the resulting content URI to a share chooser.
 */
package app.editor.click;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivitySave;

import java.io.ByteArrayOutputStream;

public class ShareImageListener implements View.OnClickListener {
  public final ActivitySave activity;

  public ShareImageListener(ActivitySave activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Bitmap bitmap = activity.exportBitmap;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    // This returns null if the insert fails, and then there is nothing to share.
    String pathOfBmp =
        MediaStore.Images.Media.insertImage(
            G.context.getContentResolver(), bitmap, "Title", null);
    // Without a stored image there is no URI to send, so the click ends here.
    if (pathOfBmp == null) {
      return;
    }
    // insertImage gives the new image's URI as a string, which is parsed back into a Uri for the
    // EXTRA_STREAM extra.
    Uri bmpUri = Uri.parse(pathOfBmp);
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    // The image store keeps the image as a JPEG.
    shareIntent.setType("image/jpeg");
    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
    // The chooser lets the user pick the receiving app and is titled Share.
    activity.startActivity(Intent.createChooser(shareIntent, "Share"));
  }
}
