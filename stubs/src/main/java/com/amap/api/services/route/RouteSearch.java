// Stand-in for AMap search SDK (com.amap.api.services.route.RouteSearch): walking and driving routes, planned offline as a straight line.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Answers on the main thread with one path: the straight line between the two points (a drive
 * step tells its great-circle length). Walks longer than 100 km fail with
 * CODE_AMAP_OVER_DIRECTION_RANGE, as the online service does.
 */
public class RouteSearch {
    private static final float WALK_MAX_DISTANCE = 100000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint mFrom;
        private final LatLonPoint mTo;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            mFrom = from;
            mTo = to;
        }

        public LatLonPoint getFrom() {
            return mFrom;
        }

        public LatLonPoint getTo() {
            return mTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo mFromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            mFromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return mFromAndTo;
        }
    }

    /** mode, passedByPoints, avoidPolygons and avoidRoad do not bend a straight line. */
    public static class DriveRouteQuery {
        private final FromAndTo mFromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            mFromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return mFromAndTo;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        final WalkRouteResult result;
        final int code;
        if (distance(from, to) > WALK_MAX_DISTANCE) {
            result = null;
            code = AMapException.CODE_AMAP_OVER_DIRECTION_RANGE;
        } else {
            WalkStep step = new WalkStep(Arrays.asList(from, to));
            result = new WalkRouteResult(from, to, Collections.singletonList(new WalkPath(Collections.singletonList(step))));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onWalkRouteSearched(result, code);
            }
        });
    }

    /**
     * Driving always answers CODE_AMAP_SUCCESS here, even for far-apart points, while the online
     * search reports a failed search through other result codes.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        // The single step's instruction only gives the straight-line length in metres, rounded,
        // rather than turn-by-turn directions from the service.
        DriveStep step = new DriveStep("沿直线行驶" + Math.round(distance(from, to)) + "米到达终点", Arrays.asList(from, to));
        DriveRouteResult result = new DriveRouteResult(from, to, Collections.singletonList(new DrivePath(Collections.singletonList(step))));
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static float distance(LatLonPoint from, LatLonPoint to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }
}
