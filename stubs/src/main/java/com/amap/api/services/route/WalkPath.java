// Stand-in for AMap search SDK (com.amap.api.services.route.WalkPath): called members only.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {
    private final List<WalkStep> mSteps;

    WalkPath(List<WalkStep> steps) {
        mSteps = steps;
    }

    public List<WalkStep> getSteps() {
        return mSteps;
    }
}
