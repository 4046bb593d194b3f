package app.ui.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AssetImageAdapter extends RecyclerView.Adapter {
    /**
     * Paths are relative to the assets root, and the list index is the row position; the click
     * listener looks paths up here by that position.
     */
    public List<String> assetPaths;
    public Context context;
    public OnAssetPickedListener listener;

    public class AssetImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AssetImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.img_extra_item);
        }
    }

    public interface OnAssetPickedListener {
        void onAssetPicked(Uri uri);
    }

    @Override
    public int getItemCount() {
        return this.assetPaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AssetImageViewHolder assetImageViewHolder = (AssetImageViewHolder) viewHolder;
        ImageView imageView = assetImageViewHolder.imageView;
        String assetPath = this.assetPaths.get(position);
        // The image is first decoded synchronously from the asset stream, then loaded again by
        // Picasso below. An open failure is only printed, so binding goes on with a null stream.
        AssetManager assetManager = G.assets;
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        // Picasso loads the same asset through the android_asset URI scheme and replaces the
        // bitmap set above when it finishes; the null argument means no completion callback.
        Picasso.get().load("file:///android_asset/" + this.assetPaths.get(position)).into(assetImageViewHolder.imageView, null);
        // The position is fixed when the row is bound; a reused holder gets a new listener on its
        // next bind.
        assetImageViewHolder.imageView.setOnClickListener(new AssetUriClickListener(this, position));
    }

    /**
     * The activity is kept as the context used to inflate rows in onCreateViewHolder.
     */
    public AssetImageAdapter(OnAssetPickedListener listener, List<String> assetPaths, ActivityPhotoEdit activity, ActivityPhotoEdit.ExtraType editMode) {
        this.listener = listener;
        this.context = activity;
        this.assetPaths = assetPaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the inflater does not apply the item root's layout
        // parameters.
        return new AssetImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_rc_extra_item, null));
    }
}
