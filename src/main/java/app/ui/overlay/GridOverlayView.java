/*
 * Draws a transparent grid of evenly spaced vertical and horizontal lines over whatever lies
 * beneath the view, with the middle line in each direction drawn in its own colour. Setting the
 * column or row count, or a change of size, recomputes the cell sizes from the current width and
 * height and asks for a redraw. onDraw then places the inner lines at whole multiples of those
 * cell sizes.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class GridOverlayView extends View {

    public Paint linePaint = new Paint();
    public Paint centerPaint = new Paint();

    public int centerColor = Color.BLUE;

    /**
     * Pixel size of one cell, set by integer division in updateGrid, so any remainder is left as a
     * strip past the last line; a width of 1000 with 3 columns gives 333 and an unruled strip of 1
     * pixel at the right.
     */
    public int cellWidth, cellHeight;
    public int numColumns, numRows;

    /**
     * linePaint keeps the Paint defaults apart from its stroke style, while centerPaint strokes at
     * width 2 in centerColor.
     */
    public GridOverlayView(Context context) {
        super(context, null);

        linePaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStyle(Paint.Style.STROKE);

        centerPaint.setColor(centerColor);
        centerPaint.setStrokeWidth(2);
    }

    public final void updateGrid() {
        // Counts below 1 keep the previous cell sizes, which avoids dividing by zero.
        if (this.numColumns < 1 || this.numRows < 1)
            return;
        this.cellWidth = getWidth() / this.numColumns;
        this.cellHeight = getHeight() / this.numRows;
        boolean[][] cells = new boolean[this.numColumns][this.numRows];
        invalidate();
    }

    public int getNumColumns() {
        return this.numColumns;
    }

    public int getNumRows() {
        return this.numRows;
    }

    public void onDraw(Canvas canvas) {

        canvas.drawColor(Color.TRANSPARENT);

        if (this.numColumns == 0 || this.numRows == 0)
            return;

        int width = getWidth();
        int height = getHeight();
        for (int i = 1; i < this.numColumns; i++) {

            // The middle index is numColumns / 2 rounded down: 4 columns make the second of three
            // inner lines the centre, and 3 columns make the first of two.
            if (i == this.numColumns / 2) {
                canvas.drawLine(i * this.cellWidth, 0, i * this.cellWidth, height, centerPaint);
            } else {
                canvas.drawLine(i * this.cellWidth, 0, i * this.cellWidth, height, linePaint);
            }
        }
        for (int i = 1; i < this.numRows; i++) {
            if (i == this.numRows / 2) {
                canvas.drawLine(0, i * this.cellHeight, width, i * this.cellHeight, centerPaint);
            } else {

                canvas.drawLine(0, i * this.cellHeight, width, i * this.cellHeight, linePaint);
            }
        }
    }

    /**
     * Recomputes the cell sizes for the new width and height before the next draw.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGrid();
    }

    public void setColorLineCenter(int centerColor) {
        this.centerColor = centerColor;
        centerPaint.setColor(centerColor);
        invalidate();
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        updateGrid();
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        updateGrid();
    }

}
