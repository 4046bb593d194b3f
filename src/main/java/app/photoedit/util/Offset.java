package app.photoedit.util;

public class Offset {
    public float x;
    public float y;
}
