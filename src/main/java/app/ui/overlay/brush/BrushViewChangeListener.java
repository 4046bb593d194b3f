package app.ui.overlay.brush;

/**
 * Told when a brush stroke starts and ends, and when a stroke is added to or removed from the
 * brush layer.
 */
public interface BrushViewChangeListener {

    /**
     * Called after each finished stroke, once it is in drawnPaths.
     */
    void onViewAdd(BrushOverlayView brushView);

    void onViewRemoved(BrushOverlayView brushView);

    void onStartDrawing();

    void onStopDrawing();
}
