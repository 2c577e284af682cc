package com.xyz.shareauto.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点聚合覆盖物：把屏幕上彼此相距不到 clusterSize 像素的站点合成一个 Marker，缩放后重新聚合。
 * It takes over the map's camera-change and marker-click listeners; callers clear the map before
 * building a new overlay.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final Context mContext;
    private ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    /**
     * The markers on the map and the stations each one stands for.
     */
    private final Map<Marker, List<ClusterItem>> mMarkers = new HashMap<>();
    /**
     * Icons by station count, dropped when the renderer changes.
     */
    private final Map<Integer, BitmapDescriptor> mIcons = new HashMap<>();
    /**
     * Metres per pixel of the last clustering; a camera move at the same zoom keeps the clusters.
     */
    private float mScalePerPixel = -1;

    /**
     * @param clusterSize in pixels
     * @param type        1 city, 2 intercity: the area the stations were searched for; both are
     *                    clustered alike
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context, int type) {
        mAMap = amap;
        mClusterItems = clusterItems == null ? new ArrayList<>() : clusterItems;
        mClusterSize = clusterSize;
        mContext = context;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
    }

    /**
     * Nothing is drawn before a renderer is set; setting one (re)draws every cluster.
     */
    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        mIcons.clear();
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mAMap.getScalePerPixel() != mScalePerPixel) {
            assignClusters();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        List<ClusterItem> items = mMarkers.get(marker);
        // Other markers (location dot, route) keep the map's default handling.
        if (items == null) {
            return false;
        }
        if (mClusterClickListener != null) {
            mClusterClickListener.onClick(marker, items);
        }
        return true;
    }

    /**
     * Each station joins the first cluster whose centre lies within clusterSize pixels at the
     * current zoom, otherwise it starts a new cluster centred on itself.
     */
    private void assignClusters() {
        if (mClusterRender == null) {
            return;
        }
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        mScalePerPixel = mAMap.getScalePerPixel();
        double distance = mScalePerPixel * mClusterSize;

        List<LatLng> centres = new ArrayList<>();
        List<List<ClusterItem>> clusters = new ArrayList<>();
        float[] result = new float[1];
        for (ClusterItem item : mClusterItems) {
            LatLng p = item.getPosition();
            List<ClusterItem> target = null;
            for (int i = 0; i < centres.size() && target == null; i++) {
                LatLng c = centres.get(i);
                Location.distanceBetween(c.latitude, c.longitude, p.latitude, p.longitude, result);
                if (result[0] < distance) {
                    target = clusters.get(i);
                }
            }
            if (target == null) {
                target = new ArrayList<>();
                centres.add(p);
                clusters.add(target);
            }
            target.add(item);
        }

        for (int i = 0; i < centres.size(); i++) {
            List<ClusterItem> items = clusters.get(i);
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(centres.get(i))
                    .icon(getIcon(items.size())));
            mMarkers.put(marker, items);
        }
    }

    /**
     * The renderer's drawable with the station count on top (a single station shows no number).
     * Drawables without their own size (shapes) get half the cluster size.
     */
    private BitmapDescriptor getIcon(int count) {
        BitmapDescriptor icon = mIcons.get(count);
        if (icon != null) {
            return icon;
        }
        Drawable drawable = mClusterRender.getDrawAble(count);
        int fallback = Math.max(mClusterSize / 2, 1);
        int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
        int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        if (count > 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    mContext.getResources().getDisplayMetrics()));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(count), width / 2f, height / 2f - (fm.ascent + fm.descent) / 2, paint);
        }
        icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        mIcons.put(count, icon);
        return icon;
    }
}
