package app.editor;

import app.asset.model.BitmapHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filters built from the background and the thumbnails made from them.
 */
public class FilterRegistry {
    public static List<BitmapHolder> filters = new ArrayList<>();
    public static List<BitmapHolder> thumbnails = new ArrayList<>();

    /**
     * Empties both lists.
     */
    public static void clear() {
        // New lists are assigned rather than emptied, so a list reference taken earlier keeps its
        // old items.
        filters = new ArrayList<>();
        thumbnails = new ArrayList<>();
    }
}
