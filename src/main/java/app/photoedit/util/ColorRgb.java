package app.photoedit.util;

public class ColorRgb {
    public int red;
    public int green;
    public int blue;
}
