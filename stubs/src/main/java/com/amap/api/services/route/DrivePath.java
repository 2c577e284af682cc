// Stand-in for AMap search SDK (com.amap.api.services.route.DrivePath): called members only.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> mSteps;

    DrivePath(List<DriveStep> steps) {
        mSteps = steps;
    }

    public List<DriveStep> getSteps() {
        return mSteps;
    }
}
