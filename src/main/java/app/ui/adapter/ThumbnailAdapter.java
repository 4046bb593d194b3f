/*
 * Shows filter preview thumbnails, reports the filter of the tapped one, and marks it with a
 * border. The selection is kept in the static selectedPosition, so all instances share it and it
 * outlives any one adapter. A tap on a different thumbnail calls the listener, stores the new
 * position and rebinds every row, so only that row draws the selected border.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.asset.model.BitmapHolder;

import com.zomato.photofilters.imageprocessors.Filter;

import com.renvonex.android.photoeditor.R;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnThumbnailSelectedListener listener;
    /**
     * -1 means nothing is selected, so no row gets the selected border until the first tap.
     */
    public static int selectedPosition = -1;
    public List<BitmapHolder> thumbnails;

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnailView = view.findViewById(R.id.thumbnail);
        }
    }

    public interface OnThumbnailSelectedListener {
        void onThumbnailSelected(Filter filter);
    }

    @Override
    public int getItemCount() {
        return this.thumbnails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final BitmapHolder bitmapHolder = this.thumbnails.get(position);
        Log.v("THUMBNAILS_ADAPTER", "On Bind View Called");
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        thumbnailViewHolder.thumbnailView.setBackgroundResource(R.drawable.no_border);
        thumbnailViewHolder.thumbnailView.setImageBitmap(bitmapHolder.bitmap);
        thumbnailViewHolder.thumbnailView.setScaleType(ImageView.ScaleType.FIT_START);
        View view = thumbnailViewHolder.thumbnailView;
        // Start fully transparent, then fade in over 250 ms
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(250L).start();
        int border;
        // For example, after tapping row 3, only the bind of position 3 picks test_border; every
        // other position gets no_border.
        if (position != selectedPosition) {
            border = R.drawable.no_border;
        } else {
            border = R.drawable.test_border;
        }
        thumbnailViewHolder.thumbnailView.setBackgroundResource(border);
        thumbnailViewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind-time value captured by the final parameter. Tapping the
                // already selected thumbnail does nothing, so the listener is not told twice about
                // the same filter.
                if (ThumbnailAdapter.selectedPosition != position) {
                    ThumbnailAdapter.this.listener.onThumbnailSelected(bitmapHolder.filter);
                    ThumbnailAdapter.selectedPosition = position;
                    // A full refresh is needed so the previously selected row is rebound and loses
                    // its border.
                    ThumbnailAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    public ThumbnailAdapter(List<BitmapHolder> thumbnails, OnThumbnailSelectedListener listener) {
        Log.v("THUMBNAILS_ADAPTER", "Thumbnails Adapter has " + thumbnails.size() + " items");
        this.thumbnails = thumbnails;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.v("THUMBNAILS_ADAPTER", "On Create View Holder Called");
        // Inflating with the parent but attachToRoot false applies the item root's layout
        // parameters while leaving attachment to RecyclerView.
        return new ThumbnailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_thumbnail_item, viewGroup, false));
    }
}
