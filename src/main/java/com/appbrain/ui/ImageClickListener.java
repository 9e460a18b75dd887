/*
 * Image-loader callback for an image ad: whatever result arrives, it attaches the ad's click
 * listener to the image view, so the banner is clickable only after the loader calls back.
 */
package com.appbrain.ui;

import android.widget.ImageView;

final class ImageClickListener implements cmn.Callback {
    final ImageAdLayout outer;
    final ImageView imageView;
    final AdItem info;

    ImageClickListener(ImageAdLayout imageAdLayout,
            ImageView imageView,
            AdItem info) {
        outer = imageAdLayout;
        this.imageView = imageView;
        this.info = info;
    }

    @Override
    public final void onResult(Object result) {
        imageView.setOnClickListener(info.info.clickListener);
    }
}
