package app.support;

import android.app.Activity;
import android.view.View;

/**
 * Chained view lookup used by the about screen; the previously found view is not used.
 */
public class ViewLookup {

    /**
     * Searches the whole activity layout by id and returns null when no view has that id.
     */
    public static View findView(View previous, Activity activity, int id) {
        return activity.findViewById(id);
    }
}
