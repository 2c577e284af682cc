// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a change of camera, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
    }

    private final Change mChange;

    CameraUpdate(Change change) {
        mChange = change;
    }

    CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight) {
        return mChange.apply(current, viewWidth, viewHeight);
    }
}
