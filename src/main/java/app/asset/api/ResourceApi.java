/*
 * Retrofit service with two GET calls: the Images endpoint, paged by the page query parameter, and
 * the Fonts endpoint.
 */
package app.asset.api;

import app.photoedit.model.FontsResponse;
import app.photoedit.model.ImagesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ResourceApi {

    //images
    @GET("Images")
    Call<ImagesResponse> getImages(@Query("page") int page);

    //fonts
    @GET("Fonts")
    Call<FontsResponse> getFonts();

}
