// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Polyline): called members only.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

/** Made by AMap.addPolyline; changes redraw the map view. */
public final class Polyline {
    private final PolylineOptions mOptions;
    private final List<Object> mOverlays;
    private final View mMapView;

    public Polyline(PolylineOptions options, List<Object> overlays, View mapView) {
        mOptions = options;
        mOverlays = overlays;
        mMapView = mapView;
    }

    public PolylineOptions getOptions() {
        return mOptions;
    }

    public List<LatLng> getPoints() {
        return mOptions.getPoints();
    }

    public void setPoints(List<LatLng> points) {
        mOptions.setPoints(points);
        mMapView.invalidate();
    }

    /** Takes the line off the map. */
    public void remove() {
        mOverlays.remove(this);
        mMapView.invalidate();
    }
}
