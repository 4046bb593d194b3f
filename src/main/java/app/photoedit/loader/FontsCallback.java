/*
 * Handles the fonts list reply from the API. On success it stores the reply on the loader and
 * queues each listed font whose file is not yet in the fonts folder. It then either reports at
 * once or starts the first download, and the download task chains through the rest. A failed call
 * or an unsuccessful reply reports null to the callback given at construction, while queue
 * completion reports through the loader's own callback field.
 */
package app.photoedit.loader;

import app.photoedit.model.FontItem;
import app.photoedit.model.FontsResponse;
import app.photoedit.util.DownloadQueue;
import app.photoedit.util.FileCatalog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

public class FontsCallback implements Callback<FontsResponse>
{
    public final AssetLoader loader;
    public final AssetLoader.FontsResultCallback callback;
    public FontsCallback(AssetLoader loader, AssetLoader.FontsResultCallback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }
    @Override
    public void onFailure(Call<FontsResponse> call, Throwable t)
    {
        callback.onFontsLoaded(null);
    }

    //on call back
    @Override
    public void onResponse(Call<FontsResponse> call, Response<FontsResponse> response)
    {
        if(response.isSuccessful())
        {
            loader.fonts = response.body();
            DownloadQueue queue = new DownloadQueue(loader);
            // queue every font that is not yet on external storage
            for (FontItem font:response.body().fonts)
            {
                // The file name is the last path segment of the address, so "fonts/x.ttf" gives
                // "x.ttf"; it is kept in the static currentFileName, which all queues share.
                String[] parts = font.address.split("/");
                queue.currentFileName = parts[parts.length-1];
                File file = new File(FileCatalog.fontsDir() + "/" + queue.currentFileName);
                if(!file.exists())
                {
                    queue.pending.add(font);
                }
            }
            // With nothing to download, the result is reported here at once.
            if(queue.pending.size() == 0)
            {
                ((AssetLoader)queue.listener).callback.onFontsLoaded(((AssetLoader)queue.listener).fonts);
            }

            // Starts the chain at index 0, which the queue constructor set; each finished download
            // advances the index.
            if(queue.pending.size() > 0)
            {
                queue.downloadItem(queue.pending.get(queue.currentIndex));
            }
        }
        else {
            callback.onFontsLoaded(null);
        }
    }
}
