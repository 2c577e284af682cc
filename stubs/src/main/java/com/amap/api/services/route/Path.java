// Stand-in for AMap search SDK (com.amap.api.services.route.Path): a route's length (m) and time (s).
package com.amap.api.services.route;

public class Path {
    private final float mDistance;
    private final long mDuration;

    Path(float distance, long duration) {
        mDistance = distance;
        mDuration = duration;
    }

    public float getDistance() {
        return mDistance;
    }

    public long getDuration() {
        return mDuration;
    }
}
