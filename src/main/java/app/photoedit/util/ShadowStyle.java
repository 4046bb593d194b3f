/*
 * Plain holder of a shadow's radius, x and y offsets, colour and transparency.
 */
package app.photoedit.util;

public class ShadowStyle
{
    public float radius;

    public int offsetY;

    public int offsetX;

    public int color;

    public float transparency;
}
