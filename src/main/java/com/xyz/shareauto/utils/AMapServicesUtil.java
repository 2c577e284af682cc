/*
 * Holds stateless static helpers that copy latitude and longitude from one coordinate type into a
 * new object of the other. The list form builds a fresh ArrayList and passes each element through
 * convertToLatLng in order.
 */
package com.xyz.shareauto.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the map's LatLng and the search service's LatLonPoint.
 */
public class AMapServicesUtil {

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * A null list gives an empty one.
     */
    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> points) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                // List order is kept. A null element throws a NullPointerException inside
                // convertToLatLng.
                latLngs.add(convertToLatLng(point));
            }
        }
        return latLngs;
    }
}
