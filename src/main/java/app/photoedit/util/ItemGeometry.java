package app.photoedit.util;

public class ItemGeometry
{
    public float angle;

    public int height;

    public int width;

    public int zOrder;

    public float alpha;
}
