// Stand-in for Zomato photofilters (not served): scales red, green and blue away from (or
// towards) the mid value 128 by a factor, 1 leaving the image as it is; clamped to 0..255.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ContrastSubFilter extends ChannelMapSubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    int[][] channelMaps() {
        int[] map = new int[256];
        for (int value = 0; value < 256; value++) {
            map[value] = clamp((value - 128) * contrast + 128);
        }
        return new int[][]{map, map, map};
    }
}
