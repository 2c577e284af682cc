// Stand-in for AMap 3D map SDK (com.amap.api.maps.MapsInitializer): keeps the application context for BitmapDescriptorFactory.
package com.amap.api.maps;

import android.content.Context;

/** Every map view calls initialize; getContext is the stand-in's own, read by BitmapDescriptorFactory. */
public final class MapsInitializer {
    private static Context sContext;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
