// Stand-in for Banner 1.4.x (com.youth.banner): called members only.
package com.youth.banner;

public class BannerConfig {
    /** Banner style without an indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Auto-play interval in ms. */
    public static final int TIME = 2000;
}
