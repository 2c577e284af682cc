// Stand-in for AMap search SDK (com.amap.api.services.route.TMC): the traffic on a stretch of a driving step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** status is one of 畅通, 缓行, 拥堵, 严重拥堵 and 未知. */
public class TMC {
    private final String mStatus;
    private final List<LatLonPoint> mPolyline;

    TMC(String status, List<LatLonPoint> polyline) {
        mStatus = status;
        mPolyline = polyline;
    }

    public String getStatus() {
        return mStatus;
    }

    public List<LatLonPoint> getPolyline() {
        return mPolyline;
    }
}
