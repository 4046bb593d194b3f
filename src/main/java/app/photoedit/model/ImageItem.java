/*
 * Gson model for one image entry, read from JSON key "Address".
 */
package app.photoedit.model;

import com.google.gson.annotations.SerializedName;

public class ImageItem
{
    @SerializedName("Address")
    public String address;
}
