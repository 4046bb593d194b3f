package app.ui.overlay.brush;

/**
 * Told when the brush layer is touched while drawing is off, i.e. a touch on no overlay.
 */
public interface EmptySpaceTouchListener {

    /**
     * Called once per ACTION_DOWN. The touch is left unconsumed.
     */
    void onEmptySpaceTouched();
}
