// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Marker): called members only.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

/** Made by AMap.addMarker; changes redraw the map view. */
public final class Marker {
    private final MarkerOptions mOptions;
    private final List<Object> mOverlays;
    private final View mMapView;

    public Marker(MarkerOptions options, List<Object> overlays, View mapView) {
        mOptions = options;
        mOverlays = overlays;
        mMapView = mapView;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public void setVisible(boolean visible) {
        mOptions.visible(visible);
        mMapView.invalidate();
    }

    /** Takes the marker off the map. */
    public void remove() {
        mOverlays.remove(this);
        mMapView.invalidate();
    }
}
