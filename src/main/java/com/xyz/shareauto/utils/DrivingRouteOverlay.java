/*
 * Draws one driving route from the route service onto an AMap and later takes it off again. The
 * constructor only stores the path and converts start and target, and nothing reaches the map
 * until addToMap. addToMap records everything it adds in mPoints, mPolylines, mMarkers and
 * mNodeMarkers. removeFromMap walks those lists to remove each object and empties them, and
 * zoomToSpan reads mPoints to frame the camera, so calls are meant to run addToMap, zoomToSpan,
 * removeFromMap. The two setters change flags that addToMap reads; the node setter also updates
 * node markers already drawn.
 */
package com.xyz.shareauto.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.xyz.shareauto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层类：路线折线、起终点和途经点标记，以及每个路段起点的节点标记。
 */
public class DrivingRouteOverlay {
    /**
     * Used for the base line and for any traffic status getTrafficColor does not match.
     */
    private static final int ROUTE_COLOR = Color.parseColor("#537EDC");

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStart;
    private final LatLng mEnd;
    /**
     * Kept as passed. When it is null, addToMap adds no through-point markers.
     */
    private final List<LatLonPoint> mThroughPoints;
    private boolean mNodeIconVisible = true;
    private boolean mIsColorfulline = true;
    private final List<Marker> mMarkers = new ArrayList<>();
    /**
     * Kept apart from mMarkers so setNodeIconVisibility toggles only the step nodes and never the
     * start, end or through-point markers.
     */
    private final List<Marker> mNodeMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    /**
     * Every point of the drawn route, for zoomToSpan.
     */
    private final List<LatLng> mPoints = new ArrayList<>();

    /**
     * @param throughPoints may be null
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPoints) {
        mContext = context;
        mAMap = amap;
        mDrivePath = path;
        mStart = AMapServicesUtil.convertToLatLng(start);
        mEnd = AMapServicesUtil.convertToLatLng(target);
        mThroughPoints = throughPoints;
    }

    /**
     * 是否显示路段节点图标; also applies to nodes already on the map.
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
        for (Marker marker : mNodeMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * 是否用颜色展示交通拥堵情况; read by addToMap.
     */
    public void setIsColorfulline(boolean colorful) {
        mIsColorfulline = colorful;
    }

    /**
     * The route runs start, each step's points, end in one line. With colours on, every traffic
     * segment (TMC) of a step is drawn over it in the colour of its status.
     */
    public void addToMap() {
        // The base line begins at the start point itself, before any step geometry.
        mPoints.add(mStart);
        // Traffic lines are collected here and added only after the base polyline, so on the map
        // they come after it.
        List<PolylineOptions> trafficLines = new ArrayList<>();
        for (DriveStep step : mDrivePath.getSteps()) {
            List<LatLng> stepPoints = AMapServicesUtil.convertArrList(step.getPolyline());
            // A step without points gets no node marker. Its first point marks where the step
            // begins, with the step's instruction as title.
            if (!stepPoints.isEmpty()) {
                mNodeMarkers.add(mAMap.addMarker(new MarkerOptions()
                        .position(stepPoints.get(0))
                        .title(step.getInstruction())
                        .visible(mNodeIconVisible)));
            }
            mPoints.addAll(stepPoints);
            // With colours off, or a step without TMC data, only the base line covers that step.
            if (mIsColorfulline && step.getTMCs() != null) {
                for (TMC tmc : step.getTMCs()) {
                    trafficLines.add(lineOptions(AMapServicesUtil.convertArrList(tmc.getPolyline()),
                            getTrafficColor(tmc.getStatus())));
                }
            }
        }
        mPoints.add(mEnd);
        // For example, two steps of 3 and 4 points give 1 + 3 + 4 + 1 = 9 points in this one
        // polyline.
        mPolylines.add(mAMap.addPolyline(lineOptions(mPoints, ROUTE_COLOR)));
        for (PolylineOptions options : trafficLines) {
            mPolylines.add(mAMap.addPolyline(options));
        }

        // 起点、终点标记
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mStart)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic__dw))));
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mEnd)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_wz2))));
        // Through points get markers with the default icon.
        if (mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                mMarkers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AMapServicesUtil.convertToLatLng(point))));
            }
        }
    }

    /**
     * Removes what addToMap added; nothing happens before addToMap.
     */
    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Marker marker : mNodeMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        // Emptying every list makes a second call do nothing, and lets a later addToMap start
        // mPoints afresh instead of appending to the old route.
        mMarkers.clear();
        mNodeMarkers.clear();
        mPolylines.clear();
        mPoints.clear();
    }

    /**
     * 移动镜头到当前的视角，使整条路线（未添加时为起终点）显示在屏幕内，四周留 100px。
     */
    public void zoomToSpan() {
        // Start and end are always included, so before addToMap, or after removeFromMap, the
        // camera frames just those two points.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(mStart);
        builder.include(mEnd);
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        // The second argument is the padding in pixels around the bounds.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private PolylineOptions lineOptions(List<LatLng> points, int color) {
        // 6 dp is turned into pixels by the screen density; at a density of 3 the width is 18 px.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                mContext.getResources().getDisplayMetrics());
        return new PolylineOptions().addAll(points).color(color).width(width);
    }

    /**
     * Status texts of the route service's traffic segments.
     */
    private static int getTrafficColor(String status) {
        // Comparing from the literal side lets a null status fall through to ROUTE_COLOR without
        // an exception.
        if ("畅通".equals(status)) {
            return Color.parseColor("#4CAF50");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFC107");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F44336");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#B71C1C");
        }
        return ROUTE_COLOR;
    }
}
