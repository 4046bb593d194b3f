/*
 * Extends ApiClient for the Retrofit service and holds the callback field through which
 * ImagesCallback reports a successful image list. loadStickers lists bundled sticker assets when
 * no stickers folder exists on the device.
 */
package app.photoedit.loader;

import app.photoedit.model.ImageItem;
import app.photoedit.util.FileCatalog;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.ArrayList;
import java.util.List;

public class StickerLoader extends ApiClient
{
    public ImageListCallback callback;

    public interface StickerPathCallback {
        void onPathsLoaded(List<String> paths);
    }
    public interface ImageListCallback {
        void onImagesLoaded(ArrayList<ImageItem> images);
    }
    public StickerLoader()
    {
    }
    /**
     * Calls back only when the stickers folder is missing; when it exists, even empty, the
     * callback is not invoked. The folder check always uses STICKER, while mode picks the asset
     * folder.
     */
    public void loadStickers(StickerPathCallback callback, ActivityPhotoEdit.ExtraType mode)
    {
        // fall back to the bundled assets when the stickers folder does not exist
        List<String> catalog = FileCatalog.listCategoryFiles(ActivityPhotoEdit.ExtraType.STICKER);
        if(catalog == null)
        {
            callback.onPathsLoaded(FileCatalog.listAssetCategory(G.context, mode));
        }
    }
}
