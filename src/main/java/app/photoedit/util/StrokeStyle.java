package app.photoedit.util;

import android.graphics.Paint;

public class StrokeStyle {
    public boolean outlined;
    public int strokeColor;
    public Paint.Join strokeJoin;
    public float strokeWidth;
    public float miter;
    public float transparency;
}
