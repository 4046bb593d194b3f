/*
 * Shows a grid of online images, loaded page by page. onCreate shows a loading dialog and asks the
 * StickerLoader service for page 1, with an ImagesCallback bound to the loader and this activity.
 * The results come back through onImagesLoaded, which appends them to photos and notifies the
 * adapter. When the adapter reports the end of the list, onGalleryEnd increments pageNumber and
 * requests the next page the same way.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.GalleryAdapter;
import app.editor.click.BackToMainClickListener;
import app.editor.click.BaseEditorActivity;
import app.photoedit.loader.ImagesCallback;
import app.photoedit.loader.StickerLoader;
import app.photoedit.model.ImageItem;

import com.renvonex.android.photoeditor.R;

import java.util.ArrayList;

public class ActivityPhotoGalleryDef extends BaseEditorActivity implements StickerLoader.ImageListCallback, GalleryAdapter.OnGalleryEndListener {

    public RecyclerView recyclerView;
    public GalleryAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Starts at 1 and is increased before each further request, so the first scroll to the end
     * asks for page 2.
     */
    public int pageNumber = 1;

    /**
     * This is the list given to GalleryAdapter; onImagesLoaded appends to it and then notifies the
     * adapter.
     */
    public ArrayList<ImageItem> photos = new ArrayList<>();

    /**
     * Needs progressDialog to exist already, which is why onCreate creates it before the first
     * call. Being cancelable lets the user dismiss the dialog while a page is loading.
     */
    public final void showLoadingDialog() {

        progressDialog.setTitle(this.getString(R.string.txt_processing));
        progressDialog.setMessage(this.getString(R.string.txt_please_wait));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void onGalleryEnd() {
        // The page number goes up before the request, even if that page later turns out to be
        // empty.
        this.pageNumber = this.pageNumber + 1;

        this.showLoadingDialog();
        // Each request uses a new StickerLoader whose callback points back to this activity.
        StickerLoader loader = new StickerLoader();
        loader.callback = this;
        loader.service.getImages(this.pageNumber).enqueue(new ImagesCallback(loader, this));
    }

    @Override
    public void onImagesLoaded(ArrayList<ImageItem> imageItems) {
        // A null or empty page only closes the dialog, and the list and adapter stay unchanged.
        if (imageItems == null || imageItems.size() == 0) {
            if (progressDialog != null) progressDialog.dismiss();
            return;
        }

        for (ImageItem image : imageItems) {
            photos.add(image);
        }

        adapter.notifyDataSetChanged();

        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_photo_gallery_def);

        progressDialog = new ProgressDialog(this);

        this.showLoadingDialog();

        this.findViewById(R.id.btn_back_gallery).setOnClickListener(new BackToMainClickListener(this));

        // The first page is requested before the adapter and RecyclerView are set up below.
        StickerLoader loader = new StickerLoader();
        loader.callback = this;
        loader.service.getImages(this.pageNumber).enqueue(new ImagesCallback(loader, this));

        adapter = new GalleryAdapter(this, photos);

        recyclerView = this.findViewById(R.id.recycler_photo);

        // Three columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();


    }
}
