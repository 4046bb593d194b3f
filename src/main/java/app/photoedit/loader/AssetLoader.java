/*
 * Extends ApiClient, so each loader has the Retrofit service ready. The fonts and callback fields
 * are shared state: FontsCallback stores the parsed reply in fonts, and the download queue later
 * reads both through its listener to report that the fonts are ready.
 */
package app.photoedit.loader;

import app.photoedit.model.FontsResponse;
import app.photoedit.util.DownloadQueue;
import app.photoedit.util.FileCatalog;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.List;

public class AssetLoader extends ApiClient implements DownloadQueue.QueueListener
{
    public FontsResponse fonts;
    public interface AssetPathCallback {
        void onPathsLoaded(List<String> paths);
    }
    public interface FontsResultCallback {
        void onFontsLoaded(FontsResponse fonts);
    }
    public FontsResultCallback callback;
    public AssetLoader()
    {
    }
    /**
     * Runs synchronously, so the callback fires before this returns; it gets null when the asset
     * listing throws.
     */
    public void loadList(AssetPathCallback callback, ActivityPhotoEdit.ExtraType mode)
    {
        callback.onPathsLoaded(FileCatalog.listAssetCategory(G.context, mode));
    }
}
