package app.ui.decor;

/**
 * Callback handed to {@link RowDragCallback}.
 */
public interface RowMoveListener {

    /**
     * A dragged row moved from one adapter position to another.
     */
    void onRowMoved(int from, int to);
}
