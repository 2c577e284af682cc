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
 * Answers on the main thread with one path: the straight line between the two points, its
 * great-circle length, and the time at walking (1.2 m/s) or city driving (30 km/h) speed. Walks
 * longer than 100 km fail with CODE_AMAP_OVER_DIRECTION_RANGE, as the online service does.
 */
public class RouteSearch {
    private static final float WALK_SPEED = 1.2f;
    private static final float DRIVE_SPEED = 30 / 3.6f;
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
        private final int mMode;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            mFromAndTo = fromAndTo;
            mMode = mode;
        }

        public FromAndTo getFromAndTo() {
            return mFromAndTo;
        }

        public int getMode() {
            return mMode;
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
        float distance = distance(from, to);
        final WalkRouteResult result;
        final int code;
        if (distance > WALK_MAX_DISTANCE) {
            result = null;
            code = AMapException.CODE_AMAP_OVER_DIRECTION_RANGE;
        } else {
            long duration = Math.round(distance / WALK_SPEED);
            WalkStep step = new WalkStep("沿直线步行" + Math.round(distance) + "米到达终点", distance, duration, Arrays.asList(from, to));
            result = new WalkRouteResult(from, to, Collections.singletonList(new WalkPath(distance, duration, Collections.singletonList(step))));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onWalkRouteSearched(result, code);
            }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        float distance = distance(from, to);
        long duration = Math.round(distance / DRIVE_SPEED);
        DriveStep step = new DriveStep("沿直线行驶" + Math.round(distance) + "米到达终点", distance, duration, Arrays.asList(from, to));
        DriveRouteResult result = new DriveRouteResult(from, to, Collections.singletonList(new DrivePath(distance, duration, Collections.singletonList(step))));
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
