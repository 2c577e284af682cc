// Stand-in for AMap 3D map SDK (com.amap.api.maps.Projection): Web Mercator between the camera and screen pixels.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** The world is 256 × 2^zoom pixels wide; the camera target sits at the view's centre. */
public class Projection {
    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;

    Projection(CameraPosition camera, int width, int height) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(mCamera.zoom);
        double x = (mercatorX(latLng.longitude) - mercatorX(mCamera.target.longitude)) * size + mWidth / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(mCamera.target.latitude)) * size + mHeight / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(mCamera.zoom);
        double x = mercatorX(mCamera.target.longitude) + (point.x - mWidth / 2.0) / size;
        double y = mercatorY(mCamera.target.latitude) + (point.y - mHeight / 2.0) / size;
        return new LatLng(latitude(y), longitude(x));
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Longitude to 0..1 from west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to 0..1 from north to south. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
