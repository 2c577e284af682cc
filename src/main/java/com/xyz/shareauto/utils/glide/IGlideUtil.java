/*
 * Contract for a host-bound Glide helper: get the request manager, get the Glide singleton, or
 * load a circular image with an optional thumbnail.
 */
package com.xyz.shareauto.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.annotations.Nullable;

/**
 *
 * Glide 图片加载工具接口
 */

public interface IGlideUtil {

    RequestManager with();

    Glide get();

    void loadCircleUrlOrLocal(ImageView imageView, String url, @Nullable String thumbnailUrl, int holder);

}
