// Stand-in for AMap search SDK (com.amap.api.services.route.WalkPath): called members only.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path {
    private final List<WalkStep> mSteps;

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        super(distance, duration);
        mSteps = steps;
    }

    public List<WalkStep> getSteps() {
        return mSteps;
    }
}
