// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): called members only.
package com.amap.api.maps.model;

/**
 * How AMap shows and follows the location fix. myLocationType: 0 and 1 locate once, 2 to 4 keep
 * the camera on the fix (1 moves it once), 5 to 7 leave the camera alone.
 */
public class MyLocationStyle {
    private long mInterval = 2000;
    private BitmapDescriptor mIcon;
    private float mAnchorU = 0.5f;
    private float mAnchorV = 0.5f;
    private int mRadiusFillColor = 0x640000B4;
    private int mStrokeColor = 0xFF0000DC;
    private float mStrokeWidth = 1f;
    private boolean mShowMyLocation = true;
    private int mMyLocationType = 4;

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }

    public int getRadiusFillColor() {
        return mRadiusFillColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public boolean isMyLocationShowing() {
        return mShowMyLocation;
    }

    public int getMyLocationType() {
        return mMyLocationType;
    }
}
