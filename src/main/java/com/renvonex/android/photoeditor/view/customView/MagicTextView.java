package com.renvonex.android.photoeditor.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that draws a list of shadow layers and an outline stroke behind its text.
 */
public class MagicTextView extends AppCompatTextView {

    /**
     * Shadow layers, drawn in list order below the stroke and the fill.
     */
    public List<TextLayer> shadows = new ArrayList<>();

    // Outline. A width of 0 draws no stroke.
    public float strokeWidth = 0f;
    /**
     * The default is transparent, so a width set without a colour draws nothing visible.
     */
    public int strokeColor = Color.TRANSPARENT;
    public Paint.Join strokeJoin = Paint.Join.MITER;
    public float strokeMiter = 10f;

    // Set while onDraw draws the extra passes, so the colour changes do not request new layouts.
    private boolean frozen = false;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * Each shadow layer draws the text with the paint's shadow set to that layer, without any
     * gradient shader so that the shadow keeps its own colour; then the stroke is drawn in the
     * stroke colour (also without the shader), and the normal text on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The try/finally clears the flag even if a pass throws; otherwise the view would stop
        // laying out and redrawing.
        frozen = true;
        try {
            TextPaint paint = getPaint();
            // Saved before any pass, because the stroke pass replaces the text colour.
            int restoreColor = getCurrentTextColor();
            Shader restoreShader = paint.getShader();

            paint.setShader(null);
            for (TextLayer layer : shadows) {
                paint.setShadowLayer(layer.radius, layer.dx, layer.dy, layer.color);
                // Each layer redraws the whole text, so n shadows cost n extra text draws.
                super.onDraw(canvas);
            }
            // Cleared so that the stroke and the final fill cast no shadow.
            paint.clearShadowLayer();
            paint.setShader(restoreShader);

            if (strokeWidth > 0) {
                Paint.Style restoreStyle = paint.getStyle();
                paint.setShader(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setStrokeJoin(strokeJoin);
                paint.setStrokeMiter(strokeMiter);
                setTextColor(strokeColor);
                super.onDraw(canvas);
                // Style, shader and colour are restored before the last pass, which draws the
                // normal fill.
                paint.setStyle(restoreStyle);
                paint.setShader(restoreShader);
                setTextColor(restoreColor);
            }

            super.onDraw(canvas);
        } finally {
            frozen = false;
        }
    }

    @Override
    public void requestLayout() {
        if (!frozen) super.requestLayout();
    }

    @Override
    public void invalidate() {
        if (!frozen) super.invalidate();
    }

    @Override
    public void postInvalidate() {
        if (!frozen) super.postInvalidate();
    }

    /**
     * One shadow: blur radius, x and y offset, and colour.
     */
    public static class TextLayer {
        public float radius;
        public float dx;
        public float dy;
        public int color;

        public TextLayer(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }
}
