package app.ui.overlay.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * The brush layer of the drawing frame. While drawing mode is on, touches draw strokes with the
 * brush (size, colour, opacity) or erase with the eraser. Strokes are kept in drawnPaths; strokes
 * taken back by undo wait in redoPaths.
 */
public class BrushOverlayView extends View {

    /**
     * One stroke with the paint it was drawn with.
     */
    public static class LinePath {
        public final Path path;
        public final Paint paint;

        public LinePath(Path path, Paint paint) {
            // The path and paint are copied, so resetting the live path or changing drawPaint
            // later leaves a stored stroke as it was drawn.
            this.path = new Path(path);
            this.paint = new Paint(paint);
        }
    }

    /**
     * A move must reach this many pixels on either axis before it extends the path. Smaller
     * jitters add nothing.
     */
    public static final float TOUCH_TOLERANCE = 4f;

    public Stack<LinePath> drawnPaths = new Stack<>();
    public Stack<LinePath> redoPaths = new Stack<>();
    public BrushViewChangeListener changeListener;
    public EmptySpaceTouchListener emptySpaceTouchListener;

    public float brushSize = 25f;
    public float eraserSize = 50f;
    // Opacity in percent; the stroke alpha is the lower of this and the brush colour's alpha.
    public int opacity = 100;
    public int brushColor = Color.BLACK;
    public boolean brushDrawMode = false;
    public boolean eraserMode = false;

    public Paint drawPaint = new Paint();
    public Path path = new Path();
    public float touchX, touchY;
    public boolean drawing = false;

    public BrushOverlayView(Context context) {
        this(context, null);
    }

    public BrushOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        refreshPaint();
    }

    /**
     * Sets the paint from the current mode: the eraser clears with the eraser size, the brush
     * draws in the brush colour and size.
     */
    public void refreshPaint() {
        if (eraserMode) {
            drawPaint.setColor(Color.BLACK);
            drawPaint.setStrokeWidth(eraserSize);
            // CLEAR zeroes whatever the stroke covers inside the layer that onDraw saves, whatever
            // colour the paint has.
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            drawPaint.setColor(brushColor);
            // setColor also sets the alpha, so it must come before setAlpha. With opacity 50,
            // round(127.5) gives 128, and a colour whose own alpha is 100 keeps 100.
            drawPaint.setAlpha(Math.min(Color.alpha(brushColor), Math.round(opacity * 255 / 100f)));
            drawPaint.setStrokeWidth(brushSize);
            drawPaint.setXfermode(null);
        }
    }

    /**
     * Turning drawing mode on always goes back to the brush; the eraser is enabled afterwards.
     */
    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        // Turning drawing mode off only stores the flag. Visibility and eraser mode stay as they
        // were.
        if (brushDrawMode) {
            setVisibility(VISIBLE);
            eraserMode = false;
            refreshPaint();
        }
    }

    public boolean getBrushDrawingMode() {
        return brushDrawMode;
    }

    public void setBrushSize(float size) {
        brushSize = size;
        refreshPaint();
    }

    public float getBrushSize() {
        return brushSize;
    }

    /**
     * Takes effect on the next enableEraser().
     */
    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public float getEraserSize() {
        return eraserSize;
    }

    public void enableEraser() {
        brushDrawMode = true;
        eraserMode = true;
        refreshPaint();
    }

    /**
     * Opacity in percent, 0 to 100.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        refreshPaint();
    }

    public void setBrushColor(int color) {
        brushColor = color;
        refreshPaint();
    }

    /**
     * Removes every stroke, including those waiting for redo.
     */
    public void clearAll() {
        drawnPaths.clear();
        redoPaths.clear();
        path.reset();
        invalidate();
    }

    /**
     * Removes every stroke like clearAll and tells the listener the strokes are gone.
     */
    public void clearDrawing() {
        clearAll();
        if (changeListener != null) {
            changeListener.onViewRemoved(this);
        }
    }

    public Pair<Stack<LinePath>, Stack<LinePath>> getDrawingPath() {
        // The pair holds the live stacks, so changes made through it change the drawing.
        return new Pair<>(drawnPaths, redoPaths);
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        changeListener = listener;
    }

    public void setOnEmptySpaceTouchListener(EmptySpaceTouchListener listener) {
        emptySpaceTouchListener = listener;
    }

    /**
     * Strokes are drawn on their own layer, so eraser strokes clear only earlier brush strokes and
     * not what lies under this view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (LinePath linePath : drawnPaths) {
            canvas.drawPath(linePath.path, linePath.paint);
        }
        // The stroke in progress goes into the same layer, so an eraser stroke clears while the
        // finger is still moving.
        if (drawing) {
            canvas.drawPath(path, drawPaint);
        }
        canvas.restoreToCount(save);
    }

    /**
     * With drawing mode off, a touch here is a touch on empty space: the listener is told and the
     * touch is not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && emptySpaceTouchListener != null) {
                emptySpaceTouchListener.onEmptySpaceTouched();
            }
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps nothing. The stroke is dropped without a push or any
                // listener call.
                drawing = false;
                path.reset();
                break;
        }
        invalidate();
        return true;
    }

    public void touchStart(float x, float y) {
        // Any new stroke empties the redo stack, so strokes undone before it can no longer be
        // redone.
        redoPaths.clear();
        path.reset();
        path.moveTo(x, y);
        touchX = x;
        touchY = y;
        drawing = true;
        if (changeListener != null) {
            changeListener.onStartDrawing();
        }
    }

    public void touchMove(float x, float y) {
        // A move without a DOWN accepted in drawing mode is ignored.
        if (!drawing) {
            return;
        }
        float dx = Math.abs(x - touchX);
        float dy = Math.abs(y - touchY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // This draws a curve with the last point as control, ending at the midpoint, which
            // smooths the line. For example, last point (0,0) and touch (10,0) end the segment at
            // (5,0).
            path.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
            touchX = x;
            touchY = y;
        }
    }

    public void touchUp() {
        // An UP after a cancel, or without a DOWN, adds no stroke.
        if (!drawing) {
            return;
        }
        // Ends at the last accepted point, not at the UP position, closing the gap left after the
        // last midpoint.
        path.lineTo(touchX, touchY);
        // The stroke keeps a snapshot of the current paint, so later size, colour or eraser
        // changes do not alter it.
        drawnPaths.push(new LinePath(path, drawPaint));
        path.reset();
        drawing = false;
        if (changeListener != null) {
            changeListener.onStopDrawing();
            // onStopDrawing always comes before onViewAdd.
            changeListener.onViewAdd(this);
        }
    }
}
