package app.ui.overlay.brush;

/**
 * The kind of layer a workspace row stands for.
 */
public enum DrawingItem {
    /**
     * One constant for each kind of layer: brush, text and image.
     */
    BRUSH,
    TEXT,
    IMAGE
}
