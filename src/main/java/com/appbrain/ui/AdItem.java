package com.appbrain.ui;

/**
 * One ad for a banner layout, scaled to the banner's width; info holds its text and click.
 */
final class AdItem extends DensityScale {
    /**
     * May be null, as AdExample passes when there is no image server.
     */
    final String imageUrl;
    final AdColors colors;
    final StyleContext info;

    AdItem(int width, String imageUrl, AdColors colors, StyleContext info) {
        super(width);
        this.imageUrl = imageUrl;
        this.colors = colors;
        this.info = info;
    }
}
