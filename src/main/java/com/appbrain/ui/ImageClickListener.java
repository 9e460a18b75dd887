package com.appbrain.ui;

import android.widget.ImageView;

final class ImageClickListener implements cmn.Callback {
    final ImageAdLayout outer;
    final ImageView imageView;
    final AdItem info;

    ImageClickListener(ImageAdLayout imageAdLayout,
            ImageView imageView2,
            AdItem info) {
        outer = imageAdLayout;
        imageView = imageView2;
        this.info = info;
    }

    @Override
    public final void onResult(Object result) {
        // The listener is set whatever result is passed.
        imageView.setOnClickListener(info.info.clickListener);
    }
}
