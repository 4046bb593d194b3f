// Stand-in for Zomato photofilters (not served): adds a fixed amount to red, green and blue,
// clamped to 0..255.
package com.zomato.photofilters.imageprocessors.subfilters;

public class BrightnessSubFilter extends ChannelMapSubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    int[][] channelMaps() {
        int[] map = new int[256];
        for (int value = 0; value < 256; value++) {
            map[value] = clamp(value + brightness);
        }
        return new int[][]{map, map, map};
    }
}
