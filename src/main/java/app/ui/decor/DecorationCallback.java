package app.ui.decor;

/**
 * Callback handed to {@link HighlightDecoration}.
 */
public interface DecorationCallback {

    /**
     * A dragged row moved from one adapter position to another.
     */
    void onRowMoved(int from, int to);
}
