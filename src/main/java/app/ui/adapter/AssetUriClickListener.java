package app.ui.adapter;

import android.net.Uri;
import android.view.View;

public class AssetUriClickListener implements View.OnClickListener {
    public final AssetImageAdapter adapter;
    public final int position;

    public AssetUriClickListener(AssetImageAdapter assetImageAdapter, int i) {
        this.adapter = assetImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        AssetImageAdapter assetImageAdapter = this.adapter;
        AssetImageAdapter.OnAssetPickedListener onAssetPickedListener = assetImageAdapter.listener;
        // With no listener set, a click does nothing.
        if (onAssetPickedListener != null) {
            // The position was captured at bind time, so the path can be stale if the list changes
            // without a rebind.
            onAssetPickedListener.onAssetPicked(Uri.parse("file:///android_asset/" + assetImageAdapter.assetPaths.get(this.position)));
        }
    }
}
