package app.ui.decor;

/**
 * Callback handed to {@link HighlightDecoration}.
 */
public interface DecorationCallback {
}
