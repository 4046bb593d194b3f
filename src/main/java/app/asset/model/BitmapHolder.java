package app.asset.model;

import android.graphics.Bitmap;

import c.m.a.c.a_2;

/**
 * Pairs a bitmap with its transform; the bitmap starts null until one is loaded.
 */
public class BitmapHolder {
    public Bitmap bitmap = null;
    public a_2 transform = new a_2();

}
