/*
 * Map home screen that finds nearby stations and lets the user start using a car. The first
 * location fix, a tab change or the page becoming visible calls searchStation. Its result replaces
 * every map overlay with a ClusterOverlay, which calls back into getDrawAble for cluster icons and
 * onClick(Marker, List) for taps. Tapping a one-station cluster records it as the navigation
 * target, fills the address views, loads its cars into the list and raises the bottom sheet;
 * tapping the map hides it. The pay button then starts UseCarActivity for the selected car. The
 * last fix, the chosen destination and the tab type live in fields shared by all these paths, and
 * the MapView is driven through the fragment lifecycle.
 */
package com.xyz.shareauto.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.xyz.shareauto.App;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseFragment;
import com.xyz.shareauto.cluster.ClusterClickListener;
import com.xyz.shareauto.cluster.ClusterItem;
import com.xyz.shareauto.cluster.ClusterOverlay;
import com.xyz.shareauto.cluster.ClusterRender;
import com.xyz.shareauto.cluster.RegionItem;
import com.xyz.shareauto.dao.StationCarsDao;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.SearchStationBean;
import com.xyz.shareauto.http.bean.StationCarsBean;
import com.xyz.shareauto.main.activity.UseCarActivity;
import com.xyz.shareauto.main.adapter.CarInfoAdapter;
import com.xyz.shareauto.widget.dialog.LeaseDialog;
import com.xyz.shareauto.widget.dialog.LeaseInfoDialog;
import com.xyz.shareauto.widget.dialog.NavigationDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Map controller taken from mMapView in onViewCreated. It is null before that, so nothing that
     * touches it may run earlier.
     */
    AMap aMap;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.stl)
    SegmentTabLayout mStl;
    @BindView(R.id.tv_address_info)
    AppCompatTextView mTvAddressInfo;
    @BindView(R.id.tv_navigation)
    TextView mTvNavigation;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Set from the nested scroll view in onViewCreated. showBottomSheet and hideBottomSheet depend
     * on it.
     */
    private BottomSheetBehavior behavior;
    CarInfoAdapter adapter;
    /**
     * Latest location fix, replaced on every fix. It is null until the first one, so station
     * requests and the locate and navigation buttons check for it.
     */
    private LatLng latLng;
    /**
     * Position of the last single station tapped. The navigation button needs it together with
     * latLng.
     */
    private LatLng endLatLng;
    /**
     * Becomes true once the first location fix has been handled.
     */
    private boolean moveToCancel;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Stations reload for the current type each time the page becomes visible once a location fix
     * exists, because getSearchStation reads latLng; before it, the first fix loads them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && latLng != null) {
            getSearchStation(type);
        }
    }

    MyLocationStyle myLocationStyle;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AMap's MapView must be handed each lifecycle call; this one starts it with the saved
        // state written by onSaveInstanceState below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setOnMapLoadedListener(this);
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic__dw);
        myLocationStyle.myLocationIcon(myLocationIcon).anchor(0.5f, 0.5f);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(0);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(location -> {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            Profile.myLatLng = latLng;
            // Only the first fix loads stations for the current tab and centres the camera at zoom
            // 15. Later fixes just refresh latLng and Profile.myLatLng.
            if (!moveToCancel) {
                getSearchStation(type);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                moveToCancel = true;
            }
        });
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A tap on the map closes the station sheet.
        aMap.setOnMapClickListener(latLng -> {
            hideBottomSheet();
        });
        adapter = new CarInfoAdapter(mActivity);
        // The selection is stored in the adapter, and the pay button reads it back. The whole list
        // is redrawn so the previous selection's row is refreshed too.
        adapter.setOnItemClickListener((adapter, holder, position) -> {
            this.adapter.setSelectPosition(position);
            this.adapter.notifyDataSetChanged();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(adapter);
        EmptyRecyclerView.bind(mRecycler, mEmptyView).hindEmptyView();
        behavior = BottomSheetBehavior.from(mNestedScrollView);
        // Keeps the pay button in step with sheet drags: it is hidden on STATE_HIDDEN and shown on
        // STATE_COLLAPSED, and other states leave it as it was.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mBtnPay.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBtnPay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The sheet starts hidden until a station is picked.
        hideBottomSheet();
        mStl.setTabData(new String[]{"城区用车", "跨城用车"});
        mStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 maps to type 1 and tab 1 to type 2. The type is set before the location
                // check, so even when this tap fails, a later first fix or visibility reload uses
                // the new tab.
                type = position == 0 ? 1 : 2;
                hideBottomSheet();
                if (latLng == null) {
                    showOneToast("定位失败");
                    return;
                }
                getSearchStation(type);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Cluster radius in dp, converted to pixels with dp2px before it is given to the overlay.
     */
    private int clusterRadius = 80;

    /**
     * Precondition: latLng is non-null. Longitude is passed before latitude. The request is
     * dropped when the view, and with it the map, is destroyed.
     */
    private void getSearchStation(int type) {
        HttpApi.get().searchStation(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), "", String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(disposable -> {
                    showWaitingDialog("请求中...", false);
                })
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<SearchStationBean>() {
                    @Override
                    public void onSuccess(SearchStationBean searchStationBean) {
                        // Removes everything drawn on the map, including the previous overlay's
                        // markers. The old mClusterOverlay reference is then simply replaced.
                        aMap.clear();
                        List<ClusterItem> mlist = new ArrayList<>();
                        for (SearchStationBean.DataBean dataBean : searchStationBean.getData()) {
                            LatLng latLng = new LatLng(dataBean.getLat(), dataBean.getLon(), false);
                            mlist.add(new RegionItem(latLng, dataBean.getStation_name(), dataBean.getStation_id(),
                                    dataBean.getRest_car_num(), dataBean.getStation_address(), dataBean.getRan()));
                        }
                        //覆盖物管理类初始化。
                        mClusterOverlay = new ClusterOverlay(aMap, mlist, dp2px(mActivity, clusterRadius), getActivity(), type);
                        // Cluster icons come from getDrawAble, and taps arrive at onClick(Marker,
                        // List) below.
                        mClusterOverlay.setClusterRenderer(HomeFragment.this);
                        mClusterOverlay.setOnClusterClickListener(HomeFragment.this);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }

    /**
     * The button is set directly as well as through the sheet callback, so it is correct even when
     * the sheet is already in the requested state.
     */
    public void showBottomSheet() {
        mBtnPay.setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void hideBottomSheet() {
        mBtnPay.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onDestroyView() {
        // The map is torn down with the view, in line with the requests that are bound to
        // DESTROY_VIEW.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_location, R.id.iv_search, R.id.tv_navigation, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Needs a loaded car list. The car used is the one at the adapter's selected
                // position.
                if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    // The second tab (type 2) first asks for a lease choice. Choice "1" also
                    // collects lease details and passes them on, and any other choice starts at
                    // once. The first tab always passes "3".
                    if (type == 2) {
                        new LeaseDialog(mActivity, choice -> {
                            if (choice.equals("1")) {
                                new LeaseInfoDialog(mActivity, leaseInfo -> {
                                    StationCarsBean.DataBean dataBean = adapter.getItem(adapter.getSelectPosition());
                                    UseCarActivity.start(mActivity, dataBean.getCar_id(), String.valueOf(type), choice, leaseInfo);
                                }).show();
                            } else {
                                StationCarsBean.DataBean dataBean = adapter.getItem(adapter.getSelectPosition());
                                UseCarActivity.start(mActivity, dataBean.getCar_id(), String.valueOf(type), choice);
                            }
                        }).show();
                    } else {
                        StationCarsBean.DataBean dataBean = adapter.getItem(adapter.getSelectPosition());
                        UseCarActivity.start(mActivity, dataBean.getCar_id(), String.valueOf(type), "3");
                    }
                } else {
                    showOneToast("没有可用车辆");
                }
                break;
            case R.id.iv_location:
                // Nothing to centre on before the first fix. Both camera callbacks are
                // deliberately empty.
                if (latLng == null) {
                    showOneToast("定位失败");
                    return;
                }
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.iv_search:
                break;
            case R.id.tv_navigation:
                // endLatLng is set only by tapping a one-station cluster, so tapping a larger
                // cluster does not enable navigation.
                if (endLatLng == null || latLng == null) {
                    showOneToast("请选择起点终点位置");
                    return;
                }
                NavigationDialog navigationDialog = new NavigationDialog(mActivity, endLatLng);
                navigationDialog.show();
                break;
        }
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Cluster icons cached by bucket key 1 to 4, not by cluster size, so each drawable is loaded
     * only once per fragment instance.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();

    /**
     * Buckets by count: 1 gives ic_wz2, 2 to 4 give shape_bg1, 5 to 9 give shape_bg2, and 10 or
     * more give shape_bg3. For example, a cluster of 7 uses key 3. Counts below 1 fall into the
     * shape_bg1 bucket. Every cluster in a bucket receives the same Drawable instance.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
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

    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 生成画笔
        Paint paint = new Paint();
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        // 设置画笔的颜色
        paint.setColor(color);
        // 画布画出大圆
        canvas.drawArc(oval, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * Rebuilt on each successful station search, and null until the first one.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * 1 for the first tab and 2 for the second. It is sent as a string to both requests and to
     * UseCarActivity.
     */
    private int type = 1;

    /**
     * The camera fits all tapped items with no padding. Only a cluster of exactly one item selects
     * a station; a larger cluster just zooms in.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem item : clusterItems) {
            builder.include(item.getPosition());
        }
        LatLngBounds latLngBounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        if (clusterItems.size() == 1) {
            ClusterItem clusterItem = clusterItems.get(0);
            endLatLng = clusterItem.getPosition();
            mTvAddress.setText(clusterItem.getStationName());
            mTvAddressInfo.setText(clusterItem.getStationAddress());
            // Divides getRan by 1000 and cuts it, without rounding, to two decimals. For example,
            // 1238 becomes 1.238 and then "1.23Km", and 1500 becomes 1.50 and then "1.5Km" through
            // doubleValue. Dividing by 1000 always terminates, so divide without a scale does not
            // throw.
            mTvNavigation.setText(new BigDecimal(clusterItem.getRan()).divide(new BigDecimal("1000")).setScale(2, RoundingMode.DOWN).doubleValue() + "Km");
            getStationCars(clusterItem.getStationId());
        }
    }

    private void getStationCars(String stationid) {
        // Uses the current type field, so the cars match the tab that was active when the station
        // was tapped.
        HttpApi.get().stationCars(stationid, String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(disposable -> {
                    showWaitingDialog("请稍后", false);
                })
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<StationCarsBean>() {
                    @Override
                    public void onSuccess(StationCarsBean stationCarsBean) {
                        for (StationCarsBean.DataBean dataBean : stationCarsBean.getData()) {
                            // Cars with empty or "0" electricity are not stored locally but still
                            // appear in the list. The others are inserted, or replace the row
                            // already stored for them.
                            if (TextUtils.isEmpty(dataBean.getCar_electricity()) || TextUtils.equals("0", dataBean.getCar_electricity())) {
                                continue;
                            }
                            StationCarsDao stationCarsDao = new StationCarsDao();
                            stationCarsDao.setCarElectricity(dataBean.getCar_electricity());
                            stationCarsDao.setCarId(dataBean.getCar_id());
                            App.instance().getDaoSession().getStationCarsDaoDao().insertOrReplace(stationCarsDao);
                        }
                        adapter.setNewData(stationCarsBean.getData());
                        // The sheet opens even for an empty list; the pay button then shows the
                        // no-cars toast.
                        showBottomSheet();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 80 dp
     * at density 1.5 gives 120.5, which becomes 120.
     */
    public int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
