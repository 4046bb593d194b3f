/*
 * Plain holder of a gradient's start colour, end colour and direction, with no logic.
 */
package app.photoedit.util;

public class GradientStyle {
    public int startColor;
    public int endColor;
    public int direction;
}
