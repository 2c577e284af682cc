// Stand-in for AMap search SDK (com.amap.api.services.route.WalkStep): called members only.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** One leg of a path: what to do, its length (m), time (s) and the points it passes. */
public class WalkStep {
    private final String mInstruction;
    private final float mDistance;
    private final float mDuration;
    private final List<LatLonPoint> mPolyline;

    WalkStep(String instruction, float distance, float duration, List<LatLonPoint> polyline) {
        mInstruction = instruction;
        mDistance = distance;
        mDuration = duration;
        mPolyline = polyline;
    }

    public String getInstruction() {
        return mInstruction;
    }

    public float getDistance() {
        return mDistance;
    }

    public float getDuration() {
        return mDuration;
    }

    public List<LatLonPoint> getPolyline() {
        return mPolyline;
    }
}
