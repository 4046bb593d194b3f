/*
 * A horizontal slider for a double value, drawn as a grey track, a filled bar from 0 (clamped into
 * the range) to the thumb, and a thumb made of two circles. valueToX and xToValue map between
 * values and x positions across the padded width, less one thumb radius at each end, so the thumb
 * stays inside the view at both extremes. Touches set the value from the touch x and tell the
 * listener only when the value changes. setProgress sets the value without telling the listener.
 */
package com.renvonex.android.photoeditor.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar whose start point is the centre of its range: the filled part runs from
 * the centre (value 0) to the thumb. The value is a double from -90 to 90.
 */
public class StartPointSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(StartPointSeekBar bar, double value);
    }

    /**
     * valueToX divides by maxValue - minValue, so the range must not be empty; onDraw starts the
     * fill at 0 only while 0 lies within these bounds.
     */
    public double minValue = -90.0;
    public double maxValue = 90.0;
    public double value = 0.0;
    public OnSeekBarChangeListener listener;

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sizes are in dp through this factor: the thumb radius is 10 dp, the track is 4 dp tall, and
     * 8 dp of extra height is requested.
     */
    private final float density;
    private final RectF line = new RectF();

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        rangePaint.setColor(0xFF2196F3);
        thumbPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the value (kept within the range) without telling the listener.
     */
    public void setProgress(double value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public float thumbRadius() {
        return 10 * density;
    }

    /**
     * Linear map over the thumb-inset track. With width 200, no padding and density 1: left 10,
     * right 190, so v = 0 gives 10 + 90/180 * 180 = 100, the centre.
     */
    public float valueToX(double v) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        return (float) (left + (v - minValue) / (maxValue - minValue) * (right - left));
    }

    public double xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        // Before layout the width is 0 and the track has no length, so 0 is returned instead of
        // dividing by it.
        if (right <= left) {
            return 0.0;
        }
        // The ratio is clamped to 0..1, so touches beyond either end give minValue or maxValue.
        // With the width-200 example, x = 55 gives ratio 45/180 = 0.25, and the value is -90 +
        // 0.25 * 180 = -45.
        double ratio = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        return minValue + ratio * (maxValue - minValue);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height needs the thumb diameter, 8 dp and the vertical padding; resolveSize keeps
        // within the parent's limit, and the width takes what the parent offers.
        int wanted = (int) (2 * thumbRadius() + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = 2 * density;
        line.set(valueToX(minValue), cy - half, valueToX(maxValue), cy + half);
        canvas.drawRect(line, linePaint);
        // Min and max on the ends let the fill grow to either side of the zero point.
        float zero = valueToX(Math.max(minValue, Math.min(maxValue, 0.0)));
        float thumb = valueToX(value);
        line.set(Math.min(zero, thumb), cy - half, Math.max(zero, thumb), cy + half);
        canvas.drawRect(line, rangePaint);
        canvas.drawCircle(thumb, cy, thumbRadius(), thumbPaint);
        canvas.drawCircle(thumb, cy, thumbRadius() * 0.6f, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Asks scrolling parents not to take the drag over; the flag is released on up
                    // and cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackTouch(MotionEvent event) {
        // xToValue already clamps, so no further range check is needed. The listener fires only on
        // a real change, so repeated moves at one x do not call it again.
        double newValue = xToValue(event.getX());
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, value);
            }
        }
    }
}
