/*
 * Gson model for one font entry, read from JSON key "Address".
 */
package app.photoedit.model;

import com.google.gson.annotations.SerializedName;

public class FontItem
{
    @SerializedName("Address")
    public String address;
}
