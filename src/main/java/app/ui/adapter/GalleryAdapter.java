/*
 * Shows gallery thumbnails loaded with Picasso and opens the crop screen for the tapped image.
 * Binding the last row calls OnGalleryEndListener, so the owner can append more ImageItems to the
 * same list and notify the adapter. The context captured when views are created is what
 * CropClickListener uses to start the activity.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.photoedit.model.ImageItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.renvonex.android.photoeditor.R;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is kept by reference: the owner appends to it, and getItemCount reads its current
     * size on each layout.
     */
    public ArrayList<ImageItem> images = new ArrayList<>();
    public OnGalleryEndListener listener;

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GalleryViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.img);
        }
    }

    public interface OnGalleryEndListener {
        void onGalleryEnd();
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
        ImageItem imageItem = this.images.get(position);
        RequestCreator request = Picasso.get().load(imageItem.address);
        // Each image is scaled to exactly 128 by 128 pixels before display, which keeps the bitmap
        // memory per row small.
        request.resize(128, 128);
        request.into(galleryViewHolder.imageView, null);
        Log.i("SIZE", "" + this.images.size());
        // Reaching the last item asks the listener for more images
        if (position == this.images.size() - 1) {
            // This runs on every bind of the last row, for example after scrolling away and back.
            // So the listener can be called more than once for the same end of the list.
            this.listener.onGalleryEnd();
        }
        // Each row's click opens the crop screen for the ImageItem bound here.
        galleryViewHolder.imageView.setOnClickListener(new CropClickListener(this, imageItem));
    }

    public GalleryAdapter(OnGalleryEndListener listener, ArrayList<ImageItem> images) {
        this.listener = listener;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        return new GalleryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_gallery, null));
    }
}
