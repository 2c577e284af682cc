// Stand-in for AMap search SDK (com.amap.api.services.route.DriveStep): called members only.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

/** One leg of a path: what to do and the points it passes. */
public class DriveStep {
    private final String mInstruction;
    private final List<LatLonPoint> mPolyline;
    private final List<TMC> mTMCs;

    DriveStep(String instruction, List<LatLonPoint> polyline) {
        mInstruction = instruction;
        mPolyline = polyline;
        mTMCs = Collections.singletonList(new TMC("未知", polyline));
    }

    public String getInstruction() {
        return mInstruction;
    }

    public List<LatLonPoint> getPolyline() {
        return mPolyline;
    }

    /** Traffic along the step; with no traffic data the whole step is one stretch of "未知". */
    public List<TMC> getTMCs() {
        return mTMCs;
    }
}
