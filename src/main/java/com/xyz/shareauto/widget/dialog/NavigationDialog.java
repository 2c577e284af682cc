/*
 * Offers a choice of two external map apps for driving navigation to a fixed end point, or cancel.
 * The constructor inflates the layout, binds the views and stores the destination. onClick checks
 * whether the chosen app's package is installed; if it is, it builds that app's URI with the
 * destination coordinates and starts it, and if not it shows a toast. The second app's URI first
 * needs the coordinates converted by gcj02_To_Bd09. Every option, including cancel, ends by
 * dismissing the dialog.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.model.LatLng;
import com.umeng.socialize.utils.ContextUtil;
import com.xyz.shareauto.R;

import java.util.List;

public class NavigationDialog extends Dialog {
    @BindView(R.id.tv_gaode)
    TextView mTvGaode;
    @BindView(R.id.tv_baidu)
    TextView mTvBaidu;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Destination read on each map click; it must be non-null by then, or reading its latitude
     * throws.
     */
    LatLng endPoint;


    public NavigationDialog(@NonNull Context context, LatLng point) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_navigation);
        // Binding must follow setContentView, because ButterKnife searches the view tree that the
        // layout has just filled.
        ButterKnife.bind(this);
        endPoint = point;
    }

    @OnClick({R.id.tv_gaode, R.id.tv_baidu, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gaode:
                // Checks by exact package name before launching, so an absent app leads to a toast
                // rather than a failed startActivity.
                if (isInstalled("com.autonavi.minimap")) {
                    // Latitude and longitude are written as plain double text, e.g. 39.9 and 116.4
                    // give &lat=39.9&lon=116.4.
                    StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                            .append("amap")
                            .append("&lat=")
                            .append(endPoint.latitude)
                            .append("&lon=")
                            .append(endPoint.longitude)
                            .append("&keywords=" + "1111")
                            .append("&dev=")
                            .append(0)
                            .append("&style=")
                            .append(2);
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(stringBuffer.toString()));
                    // Restricting the intent to the checked package keeps any other app from
                    // handling this view URI.
                    i.setPackage("com.autonavi.minimap");
                    getContext().startActivity(i);
                } else {
                    ToastUtil.showOne(getContext(), "未安装高德地图");
                }
                break;
            case R.id.tv_baidu:
                if (isInstalled("com.baidu.BaiduMap")) {
                    Intent intent = new Intent();
                    // The conversion returns [lat, lon], which the URI below writes as
                    // latlng:lat,lon.
                    double[] bd09 = gcj02_To_Bd09(endPoint.latitude, endPoint.longitude);
                    intent.setData(Uri.parse("baidumap://map/direction?" +
                            "destination=latlng:" + bd09[0] + "," + bd09[1] +
                            "|name:" + "12221" +
                            "&mode=driving" +
                            "&src=" + ContextUtil.getPackageName()));
                    getContext().startActivity(intent);

                } else {
                    ToastUtil.showOne(getContext(), "未安装百度地图");
                }
                break;
            case R.id.tv_cancel:
                break;
        }
        // Reached after every branch, so the dialog closes whether an app launched, a toast was
        // shown or cancel was tapped.
        dismiss();
    }

    /**
     * Pi scaled by 3000/180, about 52.36; it sets the frequency of the small sine and cosine
     * corrections in the conversion below.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 火星坐标系 (GCJ-02) 转 百度坐标系 (BD-09)
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        // Works in polar form: the radius z and angle theta of (lon, lat) each get a tiny periodic
        // nudge, then the fixed offsets 0.0065 and 0.006 are added. For input (0, 0), z = 0 and
        // theta = 0.000003, so the result is {0.006, 0.0065}.
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new double[]{tempLat, tempLon};
    }

    private boolean isInstalled(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed = false;
        // Fetches the whole installed-package list and scans it in order; a null list or no match
        // yields false.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(packageName)) {//应用包名
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }


}
