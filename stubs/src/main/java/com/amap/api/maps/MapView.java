// Stand-in for AMap 3D map SDK (com.amap.api.maps.MapView): a FrameLayout holding an AMap.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends MapViewCore {
    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
