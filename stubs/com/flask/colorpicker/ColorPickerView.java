// Stand-in for the QuadFlask colour picker (not served): instead of a colour wheel it shows a
// grid of swatches, `density` hues across, in a few shades per hue plus a row of greys, with the
// picked colour in a strip below. Touching a swatch picks its colour and tells the listeners.
// A lightness and an alpha fraction (1 unless the dialog's sliders move them) scale the picked
// colour's channels and its alpha in what getSelectedColor gives and the strip shows.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike QuadFlask's wheel, picking here works from a fixed grid, so a colour given to
 * setInitialColor that is not one of the swatches gets no ring and is not reachable again by
 * touch.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    // Saturation and value of each shade row; a last row holds greys from white to black.
    private static final float[][] SHADES = {
            {0.35f, 1f}, {0.7f, 1f}, {1f, 1f}, {1f, 0.7f}, {1f, 0.4f}
    };
    private static final int MIN_DENSITY = 2;
    private static final int DEFAULT_DENSITY = 10;
    private static final float DEFAULT_WIDTH_DP = 300f;
    private static final float PREVIEW_HEIGHT_DP = 32f;

    private final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float screenDensity;

    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int columns;
    private int[] colors;
    private int selectedColor = Color.WHITE;
    private float lightness = 1f;
    private float alphaValue = 1f;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenDensity = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f * screenDensity);
        setDensity(DEFAULT_DENSITY);
    }

    public void setDensity(int density) {
        columns = Math.max(MIN_DENSITY, density);
        int rows = SHADES.length + 1;
        colors = new int[columns * rows];
        float[] hsv = new float[3];
        for (int row = 0; row < SHADES.length; row++) {
            for (int column = 0; column < columns; column++) {
                hsv[0] = 360f * column / columns;
                hsv[1] = SHADES[row][0];
                hsv[2] = SHADES[row][1];
                colors[row * columns + column] = Color.HSVToColor(hsv);
            }
        }
        for (int column = 0; column < columns; column++) {
            int grey = Math.round(255f * (columns - 1 - column) / (columns - 1));
            colors[SHADES.length * columns + column] = Color.rgb(grey, grey, grey);
        }
        requestLayout();
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setLightness(float lightness) {
        this.lightness = lightness;
        invalidate();
    }

    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;
        invalidate();
    }

    public int getSelectedColor() {
        // The lightness fraction multiplies the red, green and blue channels directly (0.5 turns
        // 200,100,0 into 100,50,0), whereas QuadFlask applies lightness as the HSV value of the
        // colour.
        return Color.argb(Math.round(Color.alpha(selectedColor) * alphaValue),
                Math.round(Color.red(selectedColor) * lightness),
                Math.round(Color.green(selectedColor) * lightness),
                Math.round(Color.blue(selectedColor) * lightness));
    }

    /**
     * This gives every swatch of the grid, greys included, in row order; QuadFlask's getAllColors
     * gives only its few preset colour slots.
     */
    public Integer[] getAllColors() {
        Integer[] all = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            all[i] = colors[i];
        }
        return all;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    private int rows() {
        return colors.length / columns;
    }

    private float cellSize() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(DEFAULT_WIDTH_DP * screenDensity), widthMeasureSpec);
        float cell = (float) (width - getPaddingLeft() - getPaddingRight()) / columns;
        int height = Math.round(cell * rows() + PREVIEW_HEIGHT_DP * screenDensity)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float inset = cell * 0.08f;
        for (int i = 0; i < colors.length; i++) {
            float x = left + (i % columns) * cell;
            float y = top + (i / columns) * cell;
            swatchPaint.setColor(colors[i]);
            if (wheelType == WHEEL_TYPE.FLOWER) {
                canvas.drawCircle(x + cell / 2f, y + cell / 2f, cell / 2f - inset, swatchPaint);
            } else {
                canvas.drawRect(x + inset, y + inset, x + cell - inset, y + cell - inset, swatchPaint);
            }
            if (Color.luminance(colors[i]) > 0.95f) {
                // Near-white swatches get a grey edge so they show on a white dialog.
                ringPaint.setColor(Color.LTGRAY);
                if (wheelType == WHEEL_TYPE.FLOWER) {
                    canvas.drawCircle(x + cell / 2f, y + cell / 2f, cell / 2f - inset, ringPaint);
                } else {
                    canvas.drawRect(x + inset, y + inset, x + cell - inset, y + cell - inset, ringPaint);
                }
            }
            if (colors[i] == selectedColor) {
                // A ring that stands out against light and dark swatches alike.
                ringPaint.setColor(Color.luminance(colors[i]) > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawCircle(x + cell / 2f, y + cell / 2f, cell / 2f - inset * 2f, ringPaint);
            }
        }
        float previewTop = top + cell * rows() + inset;
        swatchPaint.setColor(getSelectedColor());
        canvas.drawRect(left + inset, previewTop, getWidth() - getPaddingRight() - inset,
                getHeight() - getPaddingBottom(), swatchPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = cellSize();
                if (cell <= 0f) {
                    return true;
                }
                int column = (int) ((event.getX() - getPaddingLeft()) / cell);
                int row = (int) ((event.getY() - getPaddingTop()) / cell);
                if (column >= 0 && column < columns && row >= 0 && row < rows()) {
                    pick(colors[row * columns + column]);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(int color) {
        if (color == selectedColor) {
            return;
        }
        selectedColor = color;
        invalidate();
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(color);
        }
    }
}
