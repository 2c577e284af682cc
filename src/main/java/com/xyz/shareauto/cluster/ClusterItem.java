package com.xyz.shareauto.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A station that ClusterOverlay can group with its neighbours.
 */
public interface ClusterItem {

    LatLng getPosition();

    String getStationName();

    String getStationAddress();

    /**
     * A number as text (the distance in metres), because callers parse it with BigDecimal.
     */
    String getRan();

    String getStationId();
}
