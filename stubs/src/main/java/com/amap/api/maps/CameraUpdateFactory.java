// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): called members only.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    /**
     * Centres the bounds and picks the largest zoom that shows them inside the view less padding on
     * every side. Before the view is laid out only the centre changes.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            double x1 = Projection.mercatorX(bounds.southwest.longitude);
            double x2 = Projection.mercatorX(bounds.northeast.longitude);
            double y1 = Projection.mercatorY(bounds.northeast.latitude);
            double y2 = Projection.mercatorY(bounds.southwest.latitude);
            LatLng centre = new LatLng(Projection.latitude((y1 + y2) / 2), Projection.longitude((x1 + x2) / 2));
            float zoom = c.zoom;
            if (w > 2 * padding && h > 2 * padding) {
                double zx = x2 > x1 ? log2((w - 2 * padding) / ((x2 - x1) * 256)) : 20;
                double zy = y2 > y1 ? log2((h - 2 * padding) / ((y2 - y1) * 256)) : 20;
                zoom = (float) Math.min(zx, zy);
            }
            return new CameraPosition(centre, zoom, c.tilt, c.bearing);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
