/*
 * Adapts Glide to the image picker's loader interface. Both display methods load the given path
 * straight into the view, tied to the calling activity, and clearing frees Glide's in-memory
 * cache.
 */
package com.xyz.shareauto.utils.glide;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.xyz.shareauto.App;

/**
 * 功能：基于 Glide 的图片加载器
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Width and height are not passed on; Glide sizes the request from the target ImageView.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Goes through the application instance rather than an activity, so no screen needs to be
        // open.
        Glide.get(App.instance()).clearMemory();
    }
}
