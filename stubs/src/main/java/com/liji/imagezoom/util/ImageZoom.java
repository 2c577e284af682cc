// Stand-in for ImageZoom 1.1.x (com.liji.imagezoom): called members only.
package com.liji.imagezoom.util;

import android.content.Context;
import android.content.Intent;

import com.liji.imagezoom.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageZoom {

    /** Opens the full-screen viewer on the image at position. */
    public static void show(Context context, int position, List<String> urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, new ArrayList<>(urls));
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
