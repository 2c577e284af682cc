// Stand-in for AdaptScreen (com.licheedev.adaptscreen): called members only.
package com.licheedev.adaptscreen;

import android.content.res.Resources;

public final class AdaptScreenUtils {

    private AdaptScreenUtils() {
    }

    /** Points (1/72 inch at the screen's horizontal density) to pixels, rounded. */
    public static int pt2Px(float pt) {
        return (int) (pt * Resources.getSystem().getDisplayMetrics().xdpi / 72f + 0.5f);
    }
}
