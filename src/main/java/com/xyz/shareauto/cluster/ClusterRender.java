package com.xyz.shareauto.cluster;

import android.graphics.drawable.Drawable;

/**
 * Supplies the background of a cluster marker for the given number of stations.
 */
public interface ClusterRender {

    Drawable getDrawAble(int clusterNum);
}
