// Stand-in for AMap search SDK (com.amap.api.services.core.AMapException): the result codes the route search answers.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** 起点终点距离过长 */
    public static final int CODE_AMAP_OVER_DIRECTION_RANGE = 3003;
}
