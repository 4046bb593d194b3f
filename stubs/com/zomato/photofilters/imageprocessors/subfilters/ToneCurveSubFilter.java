// Stand-in for Zomato photofilters (not served): tone curves given by knots (x in, y out, on
// 0..255). The curve through the knots is a monotone cubic (Fritsch-Carlson), flat beyond the
// first and last knot. The rgb curve is applied to all three channels, then each channel's own
// curve; a null knot array leaves its curve as the identity.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;

import java.util.Arrays;
import java.util.Comparator;

public class ToneCurveSubFilter extends ChannelMapSubFilter {
    private final int[] rgbCurve;
    private final int[] redCurve;
    private final int[] greenCurve;
    private final int[] blueCurve;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgbCurve = curve(rgbKnots);
        redCurve = curve(redKnots);
        greenCurve = curve(greenKnots);
        blueCurve = curve(blueKnots);
    }

    @Override
    int[][] channelMaps() {
        int[] red = new int[256];
        int[] green = new int[256];
        int[] blue = new int[256];
        for (int value = 0; value < 256; value++) {
            red[value] = redCurve[rgbCurve[value]];
            green[value] = greenCurve[rgbCurve[value]];
            blue[value] = blueCurve[rgbCurve[value]];
        }
        return new int[][]{red, green, blue};
    }

    /**
     * Builds the 256-entry table of the curve through the knots.
     */
    static int[] curve(Point[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length == 0) {
            for (int value = 0; value < 256; value++) {
                table[value] = value;
            }
            return table;
        }
        Point[] sorted = knots.clone();
        Arrays.sort(sorted, new Comparator<Point>() {
            @Override
            public int compare(Point a, Point b) {
                return Float.compare(a.x, b.x);
            }
        });
        // Knots sharing an x keep the last one given.
        float[] xs = new float[sorted.length];
        float[] ys = new float[sorted.length];
        int n = 0;
        for (Point knot : sorted) {
            if (n > 0 && knot.x == xs[n - 1]) {
                n--;
            }
            xs[n] = knot.x;
            ys[n] = knot.y;
            n++;
        }
        float[] tangents = tangents(xs, ys, n);
        int segment = 0;
        for (int value = 0; value < 256; value++) {
            float y;
            if (value <= xs[0]) {
                y = ys[0];
            } else if (value >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                while (value > xs[segment + 1]) {
                    segment++;
                }
                float h = xs[segment + 1] - xs[segment];
                float t = (value - xs[segment]) / h;
                float t2 = t * t;
                float t3 = t2 * t;
                y = (2 * t3 - 3 * t2 + 1) * ys[segment]
                        + (t3 - 2 * t2 + t) * h * tangents[segment]
                        + (-2 * t3 + 3 * t2) * ys[segment + 1]
                        + (t3 - t2) * h * tangents[segment + 1];
            }
            table[value] = clamp(y);
        }
        return table;
    }

    /**
     * Fritsch-Carlson tangents at the first n knots, which keep the curve monotone between knots.
     */
    private static float[] tangents(float[] xs, float[] ys, int n) {
        float[] m = new float[n];
        if (n < 2) {
            return m;
        }
        float[] slopes = new float[n - 1];
        for (int k = 0; k < n - 1; k++) {
            slopes[k] = (ys[k + 1] - ys[k]) / (xs[k + 1] - xs[k]);
        }
        m[0] = slopes[0];
        m[n - 1] = slopes[n - 2];
        for (int k = 1; k < n - 1; k++) {
            m[k] = slopes[k - 1] * slopes[k] <= 0 ? 0 : (slopes[k - 1] + slopes[k]) / 2;
        }
        for (int k = 0; k < n - 1; k++) {
            if (slopes[k] == 0) {
                m[k] = 0;
                m[k + 1] = 0;
                continue;
            }
            float a = m[k] / slopes[k];
            float b = m[k + 1] / slopes[k];
            float sum = a * a + b * b;
            if (sum > 9) {
                float tau = 3 / (float) Math.sqrt(sum);
                m[k] = tau * a * slopes[k];
                m[k + 1] = tau * b * slopes[k];
            }
        }
        return m;
    }
}
