/*
 * Opens a picker of extra items. A click asks StickerLoader for the paths of the activity's
 * current extraType. When they arrive, the bottom list is made visible and a dialog is built with
 * a six-column grid of those paths. The dialog is kept in activity.stickerDialog, so it can be
 * reached from outside this listener.
 */
package app.editor.click;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.loader.StickerLoader;
import app.ui.adapter.AssetImageAdapter;

import java.util.List;

public class ExtraItemsClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;


    public ExtraItemsClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StickerLoader loader = new StickerLoader();

        // extraType is read when the click happens and passed to the loader; the adapter at the
        // end reads it again when the callback runs.
        loader.loadStickers(new StickerLoader.StickerPathCallback() {
            @Override
            public void onPathsLoaded(List<String> paths) {

                activity.extraBottomList.setVisibility(View.VISIBLE);

                activity.extraBottomList.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_grid_extra_items, null);
                builder.setView(dialogView);
                activity.stickerDialog = builder.create();
                activity.stickerDialog.show();
                RecyclerView rvExtraItems = dialogView.findViewById(R.id.rc_extra_grid);
                // Six columns, scrolling vertically, not reversed; for example 14 paths fill rows
                // of 6, 6 and 2.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6, RecyclerView.VERTICAL, false);
                rvExtraItems.setLayoutManager(gridLayoutManager);
                rvExtraItems.setHasFixedSize(true);
                rvExtraItems.setAdapter(new AssetImageAdapter(activity, paths, activity, activity.extraType));
                // Up to 20 off-screen item views are kept ready for reuse without rebinding.
                rvExtraItems.setItemViewCacheSize(20);
                rvExtraItems.setDrawingCacheEnabled(true);
                rvExtraItems.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            }
        }, activity.extraType);
    }
}
