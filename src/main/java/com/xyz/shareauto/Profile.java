package com.xyz.shareauto;

import com.amap.api.maps.model.LatLng;

/**
 * 全局常量和运行时状态
 */
public class Profile {

    /**
     * 最近一次定位到的位置
     */
    public static LatLng myLatLng;

    /**
     * 寻车倒计时剩余秒数，大于0时不能再次寻车
     */
    public static int XunTime;

    /**
     * 微信开放平台 AppID
     */
    public static final String WeChatAppkey = "wx0000000000000000";
}
