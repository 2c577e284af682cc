// Stand-in for AMap search SDK (com.amap.api.services.route.TMC): the traffic on a stretch of a driving step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** status is one of 畅通, 缓行, 拥堵, 严重拥堵 and 未知; distance in metres. */
public class TMC {
    private final String mStatus;
    private final int mDistance;
    private final List<LatLonPoint> mPolyline;

    TMC(String status, int distance, List<LatLonPoint> polyline) {
        mStatus = status;
        mDistance = distance;
        mPolyline = polyline;
    }

    public String getStatus() {
        return mStatus;
    }

    public int getDistance() {
        return mDistance;
    }

    public List<LatLonPoint> getPolyline() {
        return mPolyline;
    }
}
