// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): called members only.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given as a drawable resource. */
public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
