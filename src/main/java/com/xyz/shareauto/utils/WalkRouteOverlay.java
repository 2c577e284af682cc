/*
 * Draws a walking route on an AMap map. addToMap joins the start point, the polyline points of
 * each step and the end point into one textured polyline. It then places start and end markers and
 * fits the camera to those points. Each call adds a new polyline and markers without removing
 * earlier ones, and the marker fields keep only the latest pair.
 */
package com.xyz.shareauto.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.xyz.shareauto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行导航路线图层类。
 */
public class WalkRouteOverlay {
    private AMap mAMap;
    private WalkPath walkPath;
    private final LatLng mStart;
    private final LatLng mEnd;
    private PolylineOptions mPolylineOptions;
    private Marker startMarker;
    private Marker endMarker;

    public WalkRouteOverlay(AMap aMap, WalkPath path, LatLng start,
                            LatLng end) {
        this.mAMap = aMap;
        this.walkPath = path;
        this.mStart = start;
        this.mEnd = end;
    }

    /**
     * 添加步行路线到地图中。
     */
    public void addToMap() {
        // The options are rebuilt before drawing, so the line gets the asset texture and width 40.
        initPolylineOptions();

        try {
            List<WalkStep> walkSteps = walkPath.getSteps();

            List<LatLng> latLngs = new ArrayList<>();
            // Start and end are added outside the step loop, so the line reaches the exact given
            // points even if the route's own first and last coordinates differ.
            latLngs.add(mStart);

            for (int i = 0; i < walkSteps.size(); i++) {
                WalkStep walkStep = walkSteps.get(i);
                latLngs.addAll(AMapServicesUtil.convertArrList(walkStep.getPolyline()));

            }
            latLngs.add(mEnd);

            // The points are set on the Polyline returned by addPolyline, not on the options.
            mAMap.addPolyline(mPolylineOptions).setPoints(latLngs);

            addStartAndEndMarker();

            setProperCamera(latLngs);
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    /**
     * 调整步行路线的显示界面，使得整条线路都显示在屏幕内。
     *
     * @param latLngs 坐标点列表
     */
    public void setProperCamera(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        // A null or empty list leaves the camera as it is. Otherwise the bounds are fitted with
        // 100 padding, and an IllegalStateException from build() is caught and printed.
        if (latLngs != null && latLngs.size() != 0) {
            for (LatLng point : latLngs) {
                builder.include(point);
            }
            try {
                LatLngBounds mLatLngBound = builder.build();
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                        mLatLngBound, 100));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加起始点终点Marker
     */
    protected void addStartAndEndMarker() {

        // 起点标记
        startMarker = mAMap.addMarker((new MarkerOptions())
                .position(mStart) // 起点经纬度
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic__dw))); // 加入MarkerOptions
        //终点标记
        endMarker = mAMap.addMarker((new MarkerOptions())
                .position(mEnd) // 终点经纬度
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_car))); // 加入MarkerOptions
    }


    private void initPolylineOptions() {
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.setCustomTexture(BitmapDescriptorFactory
                .fromAsset("tracelinetexture.png"));
        mPolylineOptions.width(40);
    }

}
