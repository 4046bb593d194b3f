package app.asset.model;

import android.net.Uri;

import app.ui.overlay.TextOverlayView;

import java.util.ArrayList;

/**
 * Per-image state: source uri, aspect ratio and the text layers drawn over it; uri starts as an
 * empty parse rather than null.
 */
public class ImageInfo {
    public Uri uri = Uri.parse("");
    public String aspectRatio = "1:1"; // aspect ratio of image in x:y form, for example 1:1
    public ArrayList<TextOverlayView> layers = new ArrayList<>();

}
