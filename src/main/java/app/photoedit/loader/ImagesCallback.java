/*
 * Handles the image list reply for a StickerLoader. A successful reply passes its images list to
 * the loader's callback field, while a failed call or an unsuccessful reply passes null to the
 * callback given at construction.
 */
package app.photoedit.loader;

import android.util.Log;

import app.photoedit.model.ImagesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesCallback implements Callback<ImagesResponse>
{
    public final StickerLoader loader;
    public final StickerLoader.ImageListCallback callback;
    public ImagesCallback(StickerLoader loader, StickerLoader.ImageListCallback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }
    @Override
    public void onFailure(Call<ImagesResponse> call, Throwable t)
    {
        Log.i("no","no image");
        callback.onImagesLoaded(null);
    }

    //on call back
    @Override
    public void onResponse(Call<ImagesResponse> call, Response<ImagesResponse> response)
    {
        if(response.isSuccessful())
        {
            Log.i("yes",response.body().images.size() + "ssss");
            // Success is reported through loader.callback, so that field must be set before the
            // reply arrives.
            loader.callback.onImagesLoaded(response.body().images);
        }
        else {
            callback.onImagesLoaded(null);
        }
    }
}
