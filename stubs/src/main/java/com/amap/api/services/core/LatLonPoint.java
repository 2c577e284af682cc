// Stand-in for AMap search SDK (com.amap.api.services.core.LatLonPoint): called members only.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double mLatitude;
    private final double mLongitude;

    public LatLonPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLonPoint && ((LatLonPoint) o).mLatitude == mLatitude && ((LatLonPoint) o).mLongitude == mLongitude;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(mLatitude).hashCode() * 31 + Double.valueOf(mLongitude).hashCode();
    }

    @Override
    public String toString() {
        return mLatitude + "," + mLongitude;
    }
}
