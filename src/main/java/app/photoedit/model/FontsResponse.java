/*
 * Gson model for the fonts reply, read from JSON key "Fonts".
 */
package app.photoedit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FontsResponse
{
    @SerializedName("Fonts")
    public List<FontItem> fonts;
}
