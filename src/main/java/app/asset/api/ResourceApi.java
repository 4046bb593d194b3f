package app.asset.api;

import app.photoedit.model.FontsResponse;
import app.photoedit.model.ImagesResponse;

import h.b_2;
import h.m0.d_2;
import h.m0.p;

/**
 * Retrofit-style service for remote assets; each call returns a deferred request that the caller
 * must execute or enqueue.
 */
public interface ResourceApi {

    //images
    @d_2("Images")
    b_2<ImagesResponse> getImages(@p("page") int page);

    //fonts
    @d_2("Fonts")
    b_2<FontsResponse> getFonts();

}
