package app.ui.overlay;

import android.util.TypedValue;
import android.view.View;

import com.renvonex.android.photoeditor.view.customView.MagicTextView;

/**
 * Posted by BaseOverlayView.scheduleTextFit after a width or height drag of a text overlay: records
 * the line count the text has, then sets the text size to the pixel size worked out from the
 * height per line.
 */
public class LineCountTask implements Runnable {
    public final BaseOverlayView view;
    public final MagicTextView textView;
    /**
     * Target size in pixels. run() also stores it on the overlay in sp: for example, 60 px at a
     * scaledDensity of 3 becomes 20.
     */
    public final int textSizePx;

    public LineCountTask(BaseOverlayView view, MagicTextView textView, int textSizePx) {
        this.view = view;
        this.textView = textView;
        this.textSizePx = textSizePx;
    }

    @Override
    public void run() {
        // This is read before setTextSize, because the size change drops the layout that this
        // count comes from.
        view.lineCountBase = textView.getLineCount();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        // The overlay keeps its text size in sp; it follows the new size so later scaling starts
        // from it.
        view.textSize = textSizePx / textView.getResources().getDisplayMetrics().scaledDensity;
        // A new text size drops the text layout until the next layout pass, and until then
        // getLineCount() gives 0, which the next drag step would divide by. Measuring at the
        // current size builds the layout again at once.
        if (textView.getWidth() > 0 && textView.getHeight() > 0) {
            textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(textView.getHeight(), View.MeasureSpec.EXACTLY));
        }
    }
}
