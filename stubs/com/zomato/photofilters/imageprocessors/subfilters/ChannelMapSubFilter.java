// Stand-in for Zomato photofilters (not served): shared part of the sub-filters here, each of
// which maps every red, green and blue value through a 256-entry table (alpha is kept).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

abstract class ChannelMapSubFilter implements SubFilter {

    /**
     * Returns the tables for red, green and blue, in that order, each 256 entries in 0..255.
     */
    abstract int[][] channelMaps();

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap bitmap = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int[][] maps = channelMaps();
        int[] red = maps[0];
        int[] green = maps[1];
        int[] blue = maps[2];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            pixels[i] = (pixel & 0xFF000000)
                    | (red[(pixel >> 16) & 0xFF] << 16)
                    | (green[(pixel >> 8) & 0xFF] << 8)
                    | blue[pixel & 0xFF];
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
