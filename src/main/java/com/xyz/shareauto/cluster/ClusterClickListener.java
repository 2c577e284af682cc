package com.xyz.shareauto.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Tap on a cluster marker; clusterItems holds every station grouped into it.
 */
public interface ClusterClickListener {

    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
