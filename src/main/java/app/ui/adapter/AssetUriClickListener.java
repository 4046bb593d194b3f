package app.ui.adapter;

import android.net.Uri;
import android.view.View;

public class AssetUriClickListener implements View.OnClickListener {
    public final AssetImageAdapter adapter;
    public final int position;

    public AssetUriClickListener(AssetImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AssetImageAdapter.OnAssetPickedListener listener = this.adapter.listener;
        // With no listener set, a click does nothing.
        if (listener != null) {
            // The position was captured at bind time, so the path can be stale if the list changes
            // without a rebind.
            listener.onAssetPicked(Uri.parse("file:///android_asset/" + this.adapter.assetPaths.get(this.position)));
        }
    }
}
