/*
 * Opens the crop screen for a gallery image. On click it starts ActivityCrop from the gallery
 * adapter's context, with the image's address as the "imgUri" extra.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.photoedit.model.ImageItem;

import com.renvonex.android.photoeditor.view.activity.ActivityCrop;

public class CropClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final ImageItem image;

    public CropClickListener(GalleryAdapter galleryAdapter, ImageItem imageItem) {
        this.adapter = galleryAdapter;
        this.image = imageItem;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is set in onCreateViewHolder, which always runs before any row
        // exists to be clicked.
        Intent intent = new Intent(this.adapter.context, ActivityCrop.class);
        intent.putExtra("imgUri", this.image.address);
        this.adapter.context.startActivity(intent);
    }
}
