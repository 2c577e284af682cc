/*
 * Shows a walking route between two points on an AMap map view. Callers pass the start and end
 * points as Parcelable extras through start or newIntent; onCreate reads them, sets up the map and
 * camera, and sends an asynchronous walk-route query whose answer arrives in onWalkRouteSearched.
 * The first returned path is drawn as an overlay, while a failed search shows a dialog that closes
 * the screen. The activity forwards its lifecycle calls to the map view so the map can create,
 * pause, resume, save and release its state.
 */
package com.xyz.shareauto.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.utils.AMapServicesUtil;
import com.xyz.shareauto.utils.WalkRouteOverlay;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;

import java.util.List;

public class LocationActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Set once in initMap and reused for the camera move and the route overlay.
     */
    private AMap mAMap;
    private RouteSearch mRouteSearch;
    /**
     * Both points come from the launching intent and are also the anchors passed to
     * WalkRouteOverlay.
     */
    private LatLng mStartPoint;
    private LatLng mEndPoint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    /**
     * Writes the same "start" and "end" keys that newIntent uses, so either launch path works with
     * onCreate.
     */
    public static void start(Context context, LatLng mStartPoint, LatLng mEndPoint) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("start", mStartPoint);
        bundle.putParcelable("end", mEndPoint);
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The map view must receive onCreate before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mStartPoint = intent.getParcelableExtra("start");
        mEndPoint = intent.getParcelableExtra("end");

        // Order matters: initMap creates mRouteSearch and registers this activity as its listener,
        // and searchRouteResult needs both before it sends the query.
        initMap();
        searchRouteResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    public static Intent newIntent(Activity activity, LatLng start, LatLng end) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes saved state into the map view, matching the savedInstanceState handed to it in
        // onCreate.
        mMapView.onSaveInstanceState(outState);
    }


    private void initMap() {
        // The null check keeps the style and UI settings from being applied twice, but the
        // route-search setup and camera move below run on every call.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();

            myLocationStyle.myLocationType(6);

            // Alpha 0 makes the accuracy circle's outline and fill fully transparent, leaving only
            // the location marker.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));

            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.setMyLocationEnabled(true);

            UiSettings uiSettings = mAMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setCompassEnabled(true);
            uiSettings.setScaleControlsEnabled(true);
        }
        //导航监听初始化
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mStartPoint,14));
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Only the success code draws anything; any other code goes to the dialog branch.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            List<WalkPath> paths = walkRouteResult.getPaths();
            // When several paths come back only the first is drawn; an empty list draws nothing
            // and shows no dialog.
            if (paths.size() > 0) {
                WalkPath walkPath = paths.get(0);
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                        mAMap,
                        walkPath, mStartPoint, mEndPoint);
                walkRouteOverlay.addToMap();
            }
        } else {
            OneButtonDialog dialog = new OneButtonDialog(this);
            // The dialog's button both dismisses it and finishes the activity, so the map screen
            // closes after a failed search.
            dialog.setListener(new OneButtonDialog.Listener() {
                @Override
                public void onClickButton(OneButtonDialog dialog1) {
                    dialog1.dismiss();
                    finish();
                }
            });
            dialog.setMessageText("距离过远,导航失败");
            dialog.show();
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult() {

        // These locals shadow the fields: the fields hold LatLng values for the map, while the
        // route service takes LatLonPoint.
        final LatLonPoint mStartPoint = AMapServicesUtil.convertToLatLonPoint(this.mStartPoint);
        final LatLonPoint mEndPoint = AMapServicesUtil.convertToLatLonPoint(this.mEndPoint);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        final RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);

        // Returns at once; the result is delivered later to onWalkRouteSearched together with an
        // error code.
        mRouteSearch.calculateWalkRouteAsyn(query);

    }

}
