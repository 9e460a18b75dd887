package com.appbrain.ui;

/**
 * Colors of an ad; the defaults give a dark banner, a green button and dark text on a light face.
 */
final class AdColors {
    /**
     * Every default has alpha 0xFF, so all are opaque.
     */
    int backgroundColor = 0xFF37474F;
    int fillColor = 0xFF43A047;
    int strokeColor = 0xFF2E7D32;
    int accentColor = 0xFF81C784;
    int gradientTop = 0xFFFFFFFF;
    int gradientBottom = 0xFFE0E0E0;
    int textColor = 0xFF212121;
}
