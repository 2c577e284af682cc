/*
 * Wraps Glide around one host object fixed at construction, so callers can load images without
 * picking the right Glide entry point themselves. The constructor accepts only views, activities,
 * support or platform fragments and contexts. with() and get() test the host in the same order,
 * most specific first, and hand it to the matching Glide overload. The two static option presets
 * both use full disk caching and no animation, and loadCircleUrlOrLocal combines them with with()
 * to load a circular image with an optional thumbnail.
 */
package com.xyz.shareauto.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载工具类
 */

public class GlideUtil implements IGlideUtil {

    private final Object host;

    /**
     * A null host fails every instanceof check, so it throws here as well.
     */
    public GlideUtil(Object host) {
        if (host instanceof View
                || host instanceof Activity
                || host instanceof Fragment
                || host instanceof android.app.Fragment
                || host instanceof Context) {
            this.host = host;
        } else {
            throw new IllegalArgumentException("参数必须为View、Activity、Fragment、Context的实例");
        }
    }


    /**
     * Circular crop, caching both the source and the transformed result on disk, with no fade-in.
     */
    public static RequestOptions circleCrop() {
        return RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
    }

    public static RequestOptions centerCrop() {
        return RequestOptions.centerCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
    }

    @Override
    public RequestManager with() {
        // FragmentActivity is tested before Activity because it is a subclass, and Activity before
        // Context for the same reason; reversing the order would send them to a less specific
        // overload.
        if (host instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) host);
        } else if (host instanceof Activity) {
            return Glide.with((Activity) host);
        } else if (host instanceof Fragment) {
            return Glide.with((Fragment) host);
        } else if (host instanceof android.app.Fragment) {
            return Glide.with((android.app.Fragment) host);
        } else if (host instanceof Context) {
            return Glide.with((Context) host);
        } else {
            // Only a View can reach here, because the constructor rejected every other type.
            return Glide.with((View) host);
        }
    }

    @Override
    public Glide get() {
        if (host instanceof FragmentActivity) {
            return Glide.get((FragmentActivity) host);
        } else if (host instanceof Activity) {
            return Glide.get((Activity) host);
        } else if (host instanceof Fragment) {
            // Resolves through the fragment's hosting activity.
            return Glide.get(((Fragment) host).getActivity());
        } else if (host instanceof android.app.Fragment) {
            return Glide.get(((android.app.Fragment) host).getActivity());
        } else if (host instanceof Context) {
            return Glide.get((Context) host);
        } else {
            return Glide.get(((View) host).getContext());
        }
    }


    @Override
    public void loadCircleUrlOrLocal(ImageView imageView, String url, String thumbnailUrl, int holder) {
        // Main request; Glide's load(String) accepts both remote addresses and local paths.
        RequestBuilder<Drawable> builder = with().load(url);
        if (thumbnailUrl != null) {
            // 有缩略图地址时，先以圆形缩略图占位
            builder = builder.thumbnail(with().load(thumbnailUrl).apply(circleCrop()));
        }
        // 圆形裁剪并设置占位图
        builder.apply(circleCrop().placeholder(holder)).into(imageView);
    }
}
