// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMap): called members only; overlays drawn on a plain View, "my location" from Android's LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView/TextureMapView: camera, markers, polylines and listeners. The location
 * fix comes from LocationManager (GPS and network providers) while setMyLocationEnabled(true).
 */
public final class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final String KEY_TARGET = "amap_camera_target";
    private static final String KEY_ZOOM = "amap_camera_zoom";

    private final MapViewCore mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Markers and polylines in drawing order; they remove themselves from this list. */
    private final List<Object> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LocationListener mLocationListener = this::onFix;
    // Until a camera is set, the map looks at Beijing at zoom 10, as the SDK does.
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle mStyle = new MyLocationStyle();
    private boolean mLocating;
    private boolean mLoaded;
    private boolean mDestroyed;
    private Location mMyLocation;
    private OnMapLoadedListener mMapLoadedListener;
    private OnMyLocationChangeListener mMyLocationListener;
    private OnMapClickListener mMapClickListener;
    private OnMarkerClickListener mMarkerClickListener;
    private OnCameraChangeListener mCameraListener;

    AMap(MapViewCore view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mMapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mStyle = style;
        mView.invalidate();
    }

    /**
     * true asks GPS and network for fixes at the style's interval and reports the newest last known
     * fix at once; false stops them. Without the location permission no fix ever comes.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mLocating || (enabled && mDestroyed)) {
            return;
        }
        mLocating = enabled;
        LocationManager lm = (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            if (!enabled) {
                lm.removeUpdates(mLocationListener);
                mMyLocation = null;
                mView.invalidate();
                return;
            }
            Location last = null;
            for (String provider : PROVIDERS) {
                if (!lm.getAllProviders().contains(provider)) {
                    continue;
                }
                lm.requestLocationUpdates(provider, mStyle.getInterval(), 0, mLocationListener, Looper.getMainLooper());
                Location known = lm.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                final Location fix = last;
                mHandler.post(() -> {
                    if (mLocating && mMyLocation == null) {
                        onFix(fix);
                    }
                });
            }
        } catch (SecurityException e) {
            // No location permission: the map shows no location, as on a device.
        }
    }

    private void onFix(Location location) {
        boolean first = mMyLocation == null;
        mMyLocation = location;
        int type = mStyle.getMyLocationType();
        // Types 0 and 1 locate once; types 1 to 4 move the camera to the fix (1 only the first time).
        if (type <= 1) {
            setMyLocationEnabled(false);
            mMyLocation = location;
        }
        // The SDK's rotate types turn the map or the location icon with the heading. In this stub
        // no type rotates anything, so types 3 and 4 act just like type 2.
        if ((type >= 2 && type <= 4) || (type == 1 && first)) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        mView.invalidate();
        if (mMyLocationListener != null) {
            mMyLocationListener.onMyLocationChange(location);
        }
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.apply(mCamera, mView.getWidth(), mView.getHeight());
        mCamera = new CameraPosition(p.target, Math.max(3f, Math.min(20f, p.zoom)), p.tilt, p.bearing);
        mView.invalidate();
        if (mCameraListener != null) {
            mCameraListener.onCameraChange(mCamera);
            mCameraListener.onCameraChangeFinish(mCamera);
        }
    }

    /** The camera jumps; there is no animation to cancel, so the callback always finishes. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Projection getProjection() {
        // The projection works from the target and zoom alone. Tilt and bearing are kept in the
        // camera but ignored here, so points map as on a flat, north-up map, whereas the SDK's
        // projection follows a rotated or tilted camera.
        return new Projection(mCamera, mView.getWidth(), mView.getHeight());
    }

    /** Metres per screen pixel at the camera target. */
    public float getScalePerPixel() {
        double metres = 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(mCamera.target.latitude));
        return (float) (metres / Projection.worldSize(mCamera.zoom));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mOverlays, mView);
        mOverlays.add(marker);
        mView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mOverlays, mView);
        mOverlays.add(polyline);
        mView.invalidate();
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        mOverlays.clear();
        mView.invalidate();
    }

    void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TARGET)) {
            LatLng target = savedInstanceState.getParcelable(KEY_TARGET);
            mCamera = new CameraPosition(target, savedInstanceState.getFloat(KEY_ZOOM), 0, 0);
        }
        // Posted through the view, so it runs once the view is attached.
        mView.post(() -> {
            if (!mLoaded && !mDestroyed) {
                mLoaded = true;
                if (mMapLoadedListener != null) {
                    mMapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_TARGET, mCamera.target);
        outState.putFloat(KEY_ZOOM, mCamera.zoom);
    }

    void onDestroy() {
        setMyLocationEnabled(false);
        mDestroyed = true;
    }

    /** A tap goes to the top-most marker under it, else to the map click listener. */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = mOverlays.size() - 1; i >= 0; i--) {
            if (mOverlays.get(i) instanceof Marker) {
                Marker marker = (Marker) mOverlays.get(i);
                MarkerOptions o = marker.getOptions();
                Bitmap icon = o.getIcon() == null ? null : o.getIcon().getBitmap();
                int w = Math.max(icon == null ? 0 : icon.getWidth(), 48);
                int h = Math.max(icon == null ? 0 : icon.getHeight(), 48);
                Point p = projection.toScreenLocation(o.getPosition());
                float left = p.x - o.getAnchorU() * w;
                float top = p.y - o.getAnchorV() * h;
                if (o.isVisible() && x >= left && x <= left + w && y >= top && y <= top + h) {
                    if (mMarkerClickListener != null) {
                        mMarkerClickListener.onMarkerClick(marker);
                    }
                    return;
                }
            }
        }
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** Polylines and markers in the order added, then the location dot and its accuracy circle. */
    void draw(Canvas canvas) {
        // No base map is drawn, unlike the SDK, which renders map tiles beneath the overlays. Only
        // polylines, markers and the location dot with its circle reach the canvas.
        Projection projection = getProjection();
        for (Object overlay : new ArrayList<>(mOverlays)) {
            if (overlay instanceof Polyline) {
                PolylineOptions o = ((Polyline) overlay).getOptions();
                if (o.getPoints().size() < 2) {
                    continue;
                }
                Path path = new Path();
                for (LatLng point : o.getPoints()) {
                    Point p = projection.toScreenLocation(point);
                    if (path.isEmpty()) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(o.getWidth());
                mPaint.setColor(o.getColor());
                canvas.drawPath(path, mPaint);
            } else {
                MarkerOptions o = ((Marker) overlay).getOptions();
                if (o.isVisible() && o.getPosition() != null) {
                    drawIcon(canvas, projection.toScreenLocation(o.getPosition()), o.getIcon(), o.getAnchorU(), o.getAnchorV());
                }
            }
        }
        if (mMyLocation != null && mStyle.isMyLocationShowing()) {
            Point p = projection.toScreenLocation(new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude()));
            float radius = mMyLocation.getAccuracy() / getScalePerPixel();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mStyle.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, radius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStyle.getStrokeWidth());
            mPaint.setColor(mStyle.getStrokeColor());
            canvas.drawCircle(p.x, p.y, radius, mPaint);
            if (mStyle.getMyLocationIcon() != null) {
                drawIcon(canvas, p, mStyle.getMyLocationIcon(), mStyle.getAnchorU(), mStyle.getAnchorV());
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xFF3A8EE6);
                canvas.drawCircle(p.x, p.y, 8 * mView.getResources().getDisplayMetrics().density, mPaint);
            }
        }
    }

    private void drawIcon(Canvas canvas, Point p, BitmapDescriptor icon, float anchorU, float anchorV) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, p.x - anchorU * bitmap.getWidth(), p.y - anchorV * bitmap.getHeight(), null);
        }
    }
}
