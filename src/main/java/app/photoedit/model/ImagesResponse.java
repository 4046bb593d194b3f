/*
 * Gson model for the images reply, read from JSON key "Images".
 */
package app.photoedit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImagesResponse
{
    @SerializedName("Images")
    public ArrayList<ImageItem> images;
}
