// Stand-in for rtugeek ColorSeekBar (not served): a horizontal bar painted as a gradient through
// its colour seeds, with a thumb. Touching or dragging moves the thumb and reports the bar
// position (0..100) and the colour interpolated between the seeds there. It has no alpha bar, so
// the alpha position is always 0 and the colour keeps the seeds' own alpha.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int MAX_POSITION = 100;
    private static final float DEFAULT_BAR_HEIGHT_DP = 4f;
    private static final float DEFAULT_WIDTH_DP = 200f;
    private static final int[] DEFAULT_SEEDS = {
            Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA,
            Color.WHITE
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float screenDensity;

    private int[] colorSeeds = DEFAULT_SEEDS;
    private float barHeight;
    private int colorBarPosition;
    /**
     * The position and colour reach the app only through this listener here; rtugeek's
     * ColorSeekBar also lets them be read and set directly.
     */
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenDensity = getResources().getDisplayMetrics().density;
        barHeight = DEFAULT_BAR_HEIGHT_DP * screenDensity;
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(2f * screenDensity);
        thumbStrokePaint.setColor(Color.WHITE);
    }

    public void setColorSeeds(int[] colorSeeds) {
        this.colorSeeds = colorSeeds.clone();
        barPaint.setShader(null);
        invalidate();
    }

    /**
     * Sets the bar's height in dp.
     */
    public void setBarHeight(float barHeightDp) {
        barHeight = barHeightDp * screenDensity;
        barPaint.setShader(null);
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    private int currentColor() {
        return colorAt(colorBarPosition);
    }

    private float thumbRadius() {
        return barHeight;
    }

    private int colorAt(int position) {
        if (colorSeeds.length == 0) {
            return Color.TRANSPARENT;
        }
        if (colorSeeds.length == 1) {
            return colorSeeds[0];
        }
        float scaled = (float) position / MAX_POSITION * (colorSeeds.length - 1);
        int index = Math.min((int) scaled, colorSeeds.length - 2);
        float fraction = scaled - index;
        int from = colorSeeds[index];
        int to = colorSeeds[index + 1];
        return Color.argb(
                mix(Color.alpha(from), Color.alpha(to), fraction),
                mix(Color.red(from), Color.red(to), fraction),
                mix(Color.green(from), Color.green(to), fraction),
                mix(Color.blue(from), Color.blue(to), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(DEFAULT_WIDTH_DP * screenDensity), widthMeasureSpec);
        int height = Math.round(thumbRadius() * 2f + thumbStrokePaint.getStrokeWidth() * 2f)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(null);
    }

    private void updateBarRect() {
        float inset = thumbRadius() + thumbStrokePaint.getStrokeWidth();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(getPaddingLeft() + inset, centerY - barHeight / 2f,
                getWidth() - getPaddingRight() - inset, centerY + barHeight / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateBarRect();
        if (barRect.width() <= 0f || colorSeeds.length == 0) {
            return;
        }
        if (barPaint.getShader() == null) {
            if (colorSeeds.length == 1) {
                barPaint.setColor(colorSeeds[0]);
            } else {
                barPaint.setShader(new LinearGradient(barRect.left, 0f, barRect.right, 0f, colorSeeds,
                        null, Shader.TileMode.CLAMP));
            }
        }
        canvas.drawRoundRect(barRect, barHeight / 2f, barHeight / 2f, barPaint);
        float thumbX = barRect.left + barRect.width() * colorBarPosition / MAX_POSITION;
        thumbPaint.setColor(currentColor());
        canvas.drawCircle(thumbX, barRect.centerY(), thumbRadius(), thumbPaint);
        canvas.drawCircle(thumbX, barRect.centerY(), thumbRadius(), thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        updateBarRect();
        if (barRect.width() <= 0f) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - barRect.left) / barRect.width()));
        colorBarPosition = Math.round(fraction * MAX_POSITION);
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, 0, currentColor());
        }
    }
}
