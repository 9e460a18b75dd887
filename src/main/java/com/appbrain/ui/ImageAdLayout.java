package com.appbrain.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Layout for ads that do not have style information but just show a banner.
 */
final class ImageAdLayout extends AdLayout {
    @Override
    public View createView(Context context, AdItem info) {
        ImageView imageView = new ImageView(context);
        // The click listener is attached only when the loader invokes the callback.
        cmn.ImageLoader.getInstance().loadImage(imageView, info.imageUrl,
                new ImageClickListener(this, imageView, info));
        return imageView;
    }
}
