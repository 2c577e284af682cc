/*
 * Shows the return stations passed in a CheckReturnCarBean both as a list and as clustered markers
 * on an AMap map, tracks the user's location, and draws a driving route from that location to a
 * station when a single-station cluster is tapped. onCreate builds the list adapter and the
 * cluster items from the same station data, skipping stations without coordinates. It also
 * registers this activity as the overlay's renderer and click listener. The location callback
 * keeps the latLng field current, and onClick uses it as the route origin; the async result lands
 * in onDriveRouteSearched, which clears the map and draws the first path. Tapping a list row
 * instead opens a NavigationDialog for that station.
 */
package com.xyz.shareauto.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.cluster.ClusterClickListener;
import com.xyz.shareauto.cluster.ClusterItem;
import com.xyz.shareauto.cluster.ClusterOverlay;
import com.xyz.shareauto.cluster.ClusterRender;
import com.xyz.shareauto.cluster.RegionItem;
import com.xyz.shareauto.http.bean.CheckReturnCarBean;
import com.xyz.shareauto.main.adapter.SelectReturnCarAdapter;
import com.xyz.shareauto.utils.DrivingRouteOverlay;
import com.xyz.shareauto.widget.dialog.NavigationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheakReturnCarActivity extends BaseActivity implements ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener, RouteSearch.OnRouteSearchListener {
  /**
   * The "dataBean" key must match the one onCreate reads back with getSerializableExtra.
   */
  public static void start(Context context, CheckReturnCarBean dataBean) {
    Intent intent = new Intent(context, CheakReturnCarActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("dataBean", dataBean);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @BindView(R.id.map)
  MapView mMapView;
  @BindView(R.id.titleBar)
  TitleBar mTitleBar;
  @BindView(R.id.recycler)
  RecyclerView mRecycler;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_check_return_car;
  }
  /**
   * Holds only stations whose latitude and longitude strings are both non-empty, in the order they
   * appear in the bean.
   */
  private SelectReturnCarAdapter carAdapter;
  private CheckReturnCarBean returnCarBean;
  /**
   * Latest location fix; it stays null until the first fix arrives, and onClick starts a route
   * search only once it is set.
   */
  private LatLng latLng;
  /**
   * Becomes true after the first fix, so the camera centres on the user once and later fixes don't
   * pull the view back.
   */
  private boolean moveToCancel;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTitleBar.leftExit(this);
    returnCarBean = (CheckReturnCarBean) getIntent().getSerializableExtra("dataBean");

    carAdapter = new SelectReturnCarAdapter(new SelectReturnCarAdapter.ClickListener() {
      @Override
      public void click(int position) {
        // Reads coordinates from the adapter's item at the clicked position; rows exist only for
        // stations that passed the empty-string check in the loop below.
        double latitude = Double.parseDouble(carAdapter.getItem(position).getStation_latitude());
        double longitude = Double.parseDouble(carAdapter.getItem(position).getStation_long());

        LatLng point = new LatLng(latitude, longitude);
        new NavigationDialog(CheakReturnCarActivity.this, point).show();
      }
    });
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    mRecycler.setAdapter(carAdapter);


    // MapView.onCreate has to run before getMap, and it gets the saved state so the map can
    // restore itself.
    mMapView.onCreate(savedInstanceState);
    aMap = mMapView.getMap();
    aMap.setOnMapLoadedListener(this);
    myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
    myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic__dw);
    myLocationStyle.myLocationIcon(bitmapDescriptor).anchor(0.5f, 0.5f);
    myLocationStyle.radiusFillColor(Color.TRANSPARENT);
    myLocationStyle.strokeWidth(0f);
    myLocationStyle.myLocationType(6);
    aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    // Runs on each fix, every 2000 ms per the style above. It also writes the fix to the static
    // Profile.myLatLng, which outlives this activity.
    aMap.setOnMyLocationChangeListener(location -> {
      latLng = new LatLng(location.getLatitude(),location.getLongitude());
      Profile.myLatLng = latLng;
      if(!moveToCancel){
        // Zoom level 15 is applied only for this first centring; moveToCancel stays true for the
        // rest of the activity's life.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        moveToCancel = true;
      }
    });
    aMap.getUiSettings().setZoomControlsEnabled(false);
    // Route results come back through this activity's onDriveRouteSearched and the other route
    // callbacks below.
    mRouteSearch = new RouteSearch(this);
    mRouteSearch.setRouteSearchListener(this);

    List<ClusterItem> clusterItems = new ArrayList<>();
    for (CheckReturnCarBean.DataBean carListBean : returnCarBean.getData()) {
      // This local shadows the latLng field, so building the markers never touches the user's
      // location.
      LatLng latLng = null;
      if(!TextUtils.isEmpty(carListBean.getStation_latitude()) && !TextUtils.isEmpty(carListBean.getStation_long())) {
        double latitude = Double.parseDouble(carListBean.getStation_latitude());
        double longitude = Double.parseDouble(carListBean.getStation_long());
        // Passing false as the third argument asks LatLng not to range-check the coordinates.
        latLng = new LatLng(latitude, longitude, false);

      }
      if (latLng != null) {
        //显示对应的车列表
        carAdapter.addData(carListBean);
        // Each kept station yields one list row and one cluster item, in the same order.
        ClusterItem clusterItem = new RegionItem(latLng, carListBean.getStation_name(),carListBean.getStation_id(),carListBean.getRest_car_num(),
            carListBean.getAddress(), carListBean.getStation_id());
        clusterItems.add(clusterItem);
      }
    }

    //添加Marker显示和点击事件监听无需添加到地图。
    mClusterOverlay = new ClusterOverlay(aMap, clusterItems, dp2px(getActivity(), clusterRadius), getActivity(),1);
    // The overlay is given the 80 dp clusterRadius converted to pixels, and calls back into this
    // activity through getDrawAble for marker images and onClick for taps.
    mClusterOverlay.setClusterRenderer(CheakReturnCarActivity.this);
    mClusterOverlay.setOnClusterClickListener(CheakReturnCarActivity.this);
  }

  // The MapView gets the activity's lifecycle, as HomeFragment forwards it.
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

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  @Override
  public void onClick(Marker marker, List<ClusterItem> clusterItems) {
    //计算并显示标点的范围
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    for (ClusterItem clusterItem : clusterItems) {
      builder.include(clusterItem.getPosition());
    }
    LatLngBounds latLngBounds = builder.build();
    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
    // Only a single-station cluster starts a route search, from the location fix; its result
    // arrives in onDriveRouteSearched.
    if(clusterItems.size() == 1 && latLng != null) {
      ClusterItem item = clusterItems.get(0);
      LatLonPoint startLatLog = new LatLonPoint(latLng.latitude,latLng.longitude);
      LatLonPoint endLatLog = new LatLonPoint(item.getPosition().latitude,item.getPosition().longitude);
      //构造 DriveRouteQuery 对象，设置起点、终点、驾车查询模式。
      RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
          startLatLog, endLatLog);
      // Uses mode 0 with no waypoint or avoid-area lists and an empty avoid-road string; the
      // search runs asynchronously and can finish after further taps.
      RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
          null, "");
      mRouteSearch.calculateDriveRouteAsyn(query);
    }
  }

  @Override
  public Drawable getDrawAble(int clusterNum) {
    final int radius = dp2px(getActivity(), clusterRadius);
    if (clusterNum == 1) {
      Drawable bitmapDrawable = mBackDrawAbles.get(1);
      if (bitmapDrawable == null) {
        bitmapDrawable = getResources().getDrawable(R.drawable.ic_wz2);
        mBackDrawAbles.put(1, bitmapDrawable);
      }
      return bitmapDrawable;
    } else if (clusterNum < 5) {
      Drawable bitmapDrawable = mBackDrawAbles.get(2);
      if (bitmapDrawable == null) {
        bitmapDrawable = getResources().getDrawable(R.drawable.shape_bg1);
        mBackDrawAbles.put(2, bitmapDrawable);
      }

      return bitmapDrawable;
    } else if (clusterNum < 10) {
      Drawable bitmapDrawable = mBackDrawAbles.get(3);
      if (bitmapDrawable == null) {
        bitmapDrawable = getResources().getDrawable(R.drawable.shape_bg2);
        mBackDrawAbles.put(3, bitmapDrawable);
      }

      return bitmapDrawable;
    } else {
      Drawable bitmapDrawable = mBackDrawAbles.get(4);
      if (bitmapDrawable == null) {
        bitmapDrawable = getResources().getDrawable(R.drawable.shape_bg3);
        mBackDrawAbles.put(4, bitmapDrawable);
      }

      return bitmapDrawable;
    }
  }
  /**
   * Drawable cache for getDrawAble, keyed 1 to 4 by size bucket and filled lazily on first use.
   */
  private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
  private ClusterOverlay mClusterOverlay;
  /**
   * Measured in dp. Field initializers run at construction, so this already holds 80 when onCreate
   * reads it.
   */
  private int clusterRadius = 80;
  private Bitmap drawCircle(int radius, int color) {
    Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    RectF rectf = new RectF(0, 0, radius * 2, radius * 2);
    Paint paint = new Paint();
    paint.setColor(color);
    canvas.drawArc(rectf, 0, 360, true, paint);
    return bitmap;
  }
  /**
   * Rounds to the nearest pixel by adding 0.5 before truncating: 80 dp at density 3.0 gives 240.5,
   * which is stored as 240.
   */
  public int dp2px(Context context, float dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

  AMap aMap;
  MyLocationStyle myLocationStyle;

  @Override
  public void onMapLoaded() {

  }

  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    // Clearing happens before the error check, so a failed or empty search still leaves the map
    // without its earlier overlays.
    aMap.clear();// 清理地图上的所有覆盖物
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
        if (driveRouteResult.getPaths().size() > 0) {
          // Kept in a field; the overlay takes its start and target positions from it.
          mDriveRouteResult = driveRouteResult;
          final DrivePath drivePath = mDriveRouteResult.getPaths()
              .get(0);
          if(drivePath == null) {
            return;
          }
          DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
              this, aMap, drivePath,
              mDriveRouteResult.getStartPos(),
              mDriveRouteResult.getTargetPos(), null);
          drivingRouteOverlay.setNodeIconVisibility(false);//是否显示路段节点图标
          drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
          drivingRouteOverlay.removeFromMap();
          drivingRouteOverlay.addToMap();
          // Moves the camera to show the whole route, replacing the cluster-bounds animation
          // started in onClick.
          drivingRouteOverlay.zoomToSpan();

        }
      }
    }
  }

  private RouteSearch mRouteSearch;
  private DriveRouteResult mDriveRouteResult;
  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

  }
}
