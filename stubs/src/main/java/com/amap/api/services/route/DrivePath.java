// Stand-in for AMap search SDK (com.amap.api.services.route.DrivePath): called members only.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path {
    private final List<DriveStep> mSteps;

    DrivePath(float distance, long duration, List<DriveStep> steps) {
        super(distance, duration);
        mSteps = steps;
    }

    public List<DriveStep> getSteps() {
        return mSteps;
    }
}
