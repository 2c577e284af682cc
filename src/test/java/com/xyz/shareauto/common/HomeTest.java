/*
 * Drives MainActivity under Robolectric against the test server: its bottom bar (home, scan,
 * delivery, me), the dialogs it raises on start, and the home tab's map. Most map tests go through
 * openHome, which logs in, starts MainActivity, keeps it and its HomeFragment in the fields main
 * and home, and feeds a GPS fix. The helpers markers, tap, segment and color read those fields, so
 * they work only after openHome or an equal setup. Stations are tapped at fixed coordinates, and
 * results are read from the map's markers, the car adapter, views, toasts and started intents.
 */
package com.xyz.shareauto.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.xyz.shareauto.AppTestBase;
import com.xyz.shareauto.R;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.LeaseInfoBean;
import com.xyz.shareauto.http.bean.StartPageBean;
import com.xyz.shareauto.http.bean.UserOrderBean;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.ConfirmOrderActivity;
import com.xyz.shareauto.main.activity.ImmediateUseCarActivity;
import com.xyz.shareauto.main.activity.UseCarActivity;
import com.xyz.shareauto.widget.dialog.BannerDialog;
import com.xyz.shareauto.widget.dialog.LeaseDialog;
import com.xyz.shareauto.widget.dialog.LeaseInfoDialog;
import com.xyz.shareauto.widget.dialog.NavigationDialog;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** MainActivity's tabs and dialogs, and its home map: stations, the cars at a station, renting one. */
public class HomeTest extends AppTestBase {
    /**
     * These station coordinates are used by the taps and the navigation link; HANGZHOU_EAST lies
     * east of longitude 120.2, which is how intercity markers are told apart from city ones.
     */
    private static final LatLng WULIN = new LatLng(30.2741, 120.1634);
    private static final LatLng HUANGLONG = new LatLng(30.2690, 120.1290);
    private static final LatLng HANGZHOU_EAST = new LatLng(30.2906, 120.2126);

    /**
     * Each test sets this before calling any helper that reads the map, the bottom bar or the
     * switch.
     */
    private MainActivity main;
    private HomeFragment home;

    @Test
    public void bottomBarSwitchesHomeAndMe() {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        // Home and me are fragments that stay added and are only hidden or shown, so isHidden
        // tells which tab is on.
        HomeFragment homeTab = main.findFragment(HomeFragment.class);
        MineFragment meTab = main.findFragment(MineFragment.class);
        assertFalse(homeTab.isHidden());
        assertTrue(meTab.isHidden());
        // The bottom bar's children are 0 home, 1 scan, 2 delivery and 3 me.
        click(main.mBottomBar.getChildAt(3));
        assertTrue(homeTab.isHidden());
        assertFalse(meTab.isHidden());
        click(main.mBottomBar.getChildAt(0));
        assertFalse(homeTab.isHidden());
        assertTrue(meTab.isHidden());
    }

    @Test
    public void scanAsksForTheCameraThenOpensTheScanner() {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        // With the camera already granted, the scan tap goes straight to the scanner, started for
        // a result with request code 1001.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.mBottomBar.getChildAt(1));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImmediateUseCarActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1001, scan.requestCode);
        // an action, not a page: the home tab stays selected
        assertTrue(main.mBottomBar.getChildAt(0).isSelected());
    }

    @Test
    public void cameraRefusedForEverOffersTheAppSettings() {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        // a plain refusal (the system would ask again) does nothing
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        refuseCamera();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // With no rationale to show, the system will not ask again, and the app answers this with
        // a dialog pointing to the app's settings.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        refuseCamera();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请到 “应用信息 -> 权限” 中授予权限！", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button opens this app's details page in the system settings through a
        // package: URI.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    /** Taps "scan" and answers the system's camera question with no. */
    private void refuseCamera() {
        click(main.mBottomBar.getChildAt(1));
        // The permission request itself is recorded as a started intent that carries the requested
        // names.
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // The answer mirrors the system's result: the same names, with a denied result for each.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, answer);
        // idle lets the result callback run before the caller reads dialogs or intents.
        idle();
    }

    @Test
    public void deliveryShowsTheServicePhoneAndDialsIt() {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        click(main.mBottomBar.getChildAt(2));
        // The dialog appears only once the service phone number arrives from the server, so the
        // test waits for it.
        waitFor("phone dialog", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请拨打客户电话用车\n400-800-1234", text(dialog, R.id.tv_message));
        click(dialog.findViewById(R.id.btn_sure));
        // The sure button dials the number shown and closes the dialog; delivery, like scan,
        // leaves the home tab selected.
        assertDials(main, "400-800-1234");
        assertFalse(dialog.isShowing());
        assertTrue(main.mBottomBar.getChildAt(0).isSelected());
    }

    @Test
    public void startPageIsFetchedAndSaved() {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        // MainActivity fetches the start page list on start and saves it as JSON under
        // startpagebean.
        waitFor("start page", () -> !PrefUtil.getDefault().getString("startpagebean", "").isEmpty());
        StartPageBean saved = new Gson().fromJson(PrefUtil.getDefault().getString("startpagebean", ""), StartPageBean.class);
        // The saved URLs are absolute and built on the test server's origin.
        assertEquals(Arrays.asList(server.origin() + "/static/start1.png", server.origin() + "/static/start2.png"), saved.data);
    }

    @Test
    public void bannerShowsAndOpensItsLink() {
        login(USER, PASSWORD);
        // The banner is on only for this start, and finally switches it off whether or not the
        // wait succeeds.
        server.showBanner(true);
        try {
            main = start(MainActivity.class);
            waitFor("banner", () -> ShadowDialog.getLatestDialog() instanceof BannerDialog);
        } finally {
            server.showBanner(false);
        }
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        // Tapping the image opens its link with ACTION_VIEW; the close icon then dismisses the
        // dialog.
        click(banner.findViewById(R.id.iv_img));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.origin() + "/static/activity1.png", link.getDataString());
        click(banner.findViewById(R.id.iv_close));
        assertFalse(banner.isShowing());
    }

    /** Reserved (status 1) → CarInfoActivity; returned and unpaid (status 8) → ConfirmOrderActivity. */
    @Test
    public void openOrderBringsThePendingOrderDialog() {
        login("13900000002", PASSWORD);
        HttpApi api = HttpApi.get();
        // Creating an order for car 1004 must answer code 1 before the order is read back for its
        // id and car type.
        assertEquals(1, api.createOrder("1004", "0", "1", null, "3").blockingFirst().getCode());
        UserOrderBean.DataBean order = api.userOrder().blockingFirst().getData();
        try {
            main = start(MainActivity.class);
            TwoButtonDialog dialog = pendingOrderDialog();
            assertEquals("您有运行中的订单", text(dialog, R.id.tv_title));
            assertEquals("有使用的订单，需先完成，\n才能继续用车。", text(dialog, R.id.tv_message));
            click(dialog.findViewById(R.id.btn_sure));
            // The dialog for a reserved order leads to CarInfoActivity.
            next(main, CarInfoActivity.class);

            // Photos, door opening and return take the order to the returned-but-unpaid state, and
            // a fresh MainActivity then shows the unpaid dialog.
            api.borrowCarImg(order.getOrder_id(), Arrays.asList("a.png", "b.png", "c.png")).blockingFirst();
            api.openDoor("1004", order.getOrder_id()).blockingFirst();
            api.returnCar("1004", order.getOrder_id(), "d.png", "103").blockingFirst();
            main = start(MainActivity.class);
            dialog = pendingOrderDialog();
            assertEquals("您有未支付的订单", text(dialog, R.id.tv_title));
            click(dialog.findViewById(R.id.btn_sure));
            // Paying goes to ConfirmOrderActivity with the car id, order id and car type of the
            // order read earlier.
            Intent pay = shadowOf(main).getNextStartedActivity();
            assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("1004", pay.getStringExtra("carId"));
            assertEquals(order.getOrder_id(), pay.getStringExtra("orderId"));
            assertEquals(order.getCar_seats_type(), pay.getStringExtra("carType"));
        } finally {
            // Whatever state the test reached, the account's open order is closed here: cancelled
            // at status 1, paid at status 8.
            UserOrderBean.DataBean open = api.userOrder().blockingFirst().getData();
            if (open.getStatus() == 1) {
                api.cancelOrder(open.getOrder_id()).blockingFirst();
            } else if (open.getStatus() == 8) {
                api.payOrder(open.getOrder_id(), "3", "").blockingFirst();
            }
        }
    }

    /** H1: city and intercity stations from the location fix, clustered by the ClusterRender tiers. */
    @Test
    public void stationsOnTheMapForCityAndIntercity() {
        // The fix lies about 180 m from WULIN, among the city stations.
        openHome(30.2730, 120.1620);
        // zoom 15: the four city stations lie apart, each a single-station marker (ic_wz2, 24dp)
        List<Marker> markers = markers();
        assertEquals(4, markers.size());
        for (Marker m : markers) {
            // An icon width of 24 marks a single-station marker.
            assertEquals(24, m.getOptions().getIcon().getWidth());
        }
        // zoomed out, the two stations near each other join one cluster (shape_bg1, 40dp)
        home.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(WULIN, 13));
        markers = markers();
        assertEquals(3, markers.size());
        List<Integer> sizes = new ArrayList<>();
        for (Marker m : markers) {
            sizes.add(m.getOptions().getIcon().getWidth());
        }
        Collections.sort(sizes);
        assertEquals(Arrays.asList(24, 24, 40), sizes);
        // the tiers: 1, 2-4, 5-9, 10 and more
        int[] colors = {color(1), color(3), color(4), color(5), color(9), color(10)};
        assertTrue(Arrays.equals(new int[]{0xFF1FAE6E, 0xFF66BB6A, 0xFF66BB6A, 0xFFFFA726, 0xFFFFA726, 0xFFEF5350}, colors));

        // Segment 1 of the switch replaces the city stations with the intercity ones.
        click(segment(1));
        waitFor("intercity stations", this::intercityShown);
    }

    /** H2: a one-station marker shows the station and its cars; each battery is kept in greenDAO. */
    @Test
    public void tapOnAStationShowsItsCars() {
        openHome(30.2730, 120.1620);
        tap(WULIN);
        // Tapping a single-station marker loads that station's two cars into the adapter.
        waitFor("cars", () -> home.adapter.getItemCount() == 2);
        assertEquals("武林广场站", text(main, R.id.tv_address));
        assertEquals("杭州市下城区武林广场1号", text(main, R.id.tv_address_info));
        // This is the distance from the fix (30.2730, 120.1620) to WULIN: 0.0011° north is about
        // 122 m, 0.0014° east is about 135 m at this latitude, together about 182 m, shown as
        // 0.18Km.
        assertEquals("0.18Km", text(main, R.id.tv_navigation));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_pay).getVisibility());
        RecyclerView list = main.findViewById(R.id.recycler);
        // idle lets the RecyclerView lay out its rows before getChildAt reads them.
        idle();
        assertEquals("浙AD10001", text(list.getChildAt(0), R.id.tv_car_num));
        // The first car shows its battery and range; the second, at 15%, is shown with the
        // low-battery prefix.
        assertEquals("86%    260km", text(list.getChildAt(0), R.id.tv_dianl));
        assertEquals("6.00元/30分钟", text(list.getChildAt(0), R.id.tv_charging_per_half_hour));
        assertEquals("5", text(list.getChildAt(0), R.id.tv_car_seats));
        assertTrue(text(list.getChildAt(1), R.id.tv_dianl).startsWith("电量不足 15%"));
    }

    @Test
    public void batteryFromTheCacheWhenTheServerSendsNone() {
        openHome(30.2730, 120.1620);
        tap(WULIN);
        waitFor("cars", () -> home.adapter.getItemCount() == 2);
        // Holding the first item lets the wait below tell the reloaded list from the old one by
        // reference.
        Object first = home.adapter.getItem(0);
        // The server now reports no battery for car 1001, and finally restores 86 for later tests.
        server.reportBattery("1001", 0);
        try {
            tap(WULIN);
            waitFor("cars again", () -> home.adapter.getItem(0) != first);
        } finally {
            server.reportBattery("1001", 86);
        }
        RecyclerView list = main.findViewById(R.id.recycler);
        idle();
        // The row falls back to the 86% kept from the first load, shown with the low-battery
        // prefix.
        assertTrue(text(list.getChildAt(0), R.id.tv_dianl).startsWith("电量不足 86%"));
    }

    /** H3: navigate to the chosen station in a map app. */
    @Test
    public void navigateToTheStation() {
        openHome(30.2730, 120.1620);
        tap(WULIN);
        waitFor("cars", () -> home.adapter.getItemCount() == 2);
        // Installing a package under the map app's name makes it count as installed, so its option
        // builds a navigation intent.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(main.getPackageManager()).installPackage(amap);
        click(main.findViewById(R.id.tv_navigation));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NavigationDialog);
        click(dialog.findViewById(R.id.tv_gaode));
        Intent navi = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The destination is WULIN's coordinates, not the user's fix.
        assertTrue(navi.getDataString().startsWith("androidamap://navi?sourceApplication=amap&lat=30.2741&lon=120.1634"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void navigationNeedsAFixAStationAndAMapApp() {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        home = main.findFragment(HomeFragment.class);
        // before the first fix: shown as a pager page, the locate button, the intercity tab
        home.setUserVisibleHint(true);
        click(main.findViewById(R.id.iv_location));
        assertEquals("定位失败", toast());
        click(segment(1));
        assertEquals("定位失败", toast());
        click(segment(0));
        // Back on the city tab, navigation with no station chosen is refused.
        click(main.findViewById(R.id.tv_navigation));
        assertEquals("请选择起点终点位置", toast());

        fix(30.2730, 120.1620);
        waitFor("stations", () -> !markers().isEmpty());
        tap(WULIN);
        waitFor("cars", () -> home.adapter.getItemCount() == 2);
        click(main.findViewById(R.id.tv_navigation));
        // No map app is installed in this test, so both options only toast and no intent is
        // started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        assertEquals("未安装高德地图", toast());
        click(main.findViewById(R.id.tv_navigation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu));
        assertEquals("未安装百度地图", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** H4, city: the chosen car goes to UseCarActivity as an urban rental. */
    @Test
    public void rentTheChosenCityCar() {
        openHome(30.2730, 120.1620);
        tap(WULIN);
        waitFor("cars", () -> home.adapter.getItemCount() == 2);
        RecyclerView list = main.findViewById(R.id.recycler);
        idle();
        // Choosing the second car shows its check mark, and the rental then carries car 1002, type
        // 1 and cars type 3.
        click(list.getChildAt(1));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_select_img).getVisibility());
        click(main.findViewById(R.id.btn_pay));
        Intent rent = shadowOf(main).getNextStartedActivity();
        assertEquals(UseCarActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("1002", rent.getStringExtra("carId"));
        assertEquals("1", rent.getStringExtra("type"));
        assertEquals("3", rent.getStringExtra("carsType"));
    }

    /** H4, intercity: the lease choice; AA carpooling asks for the riders first. */
    @Test
    public void rentAnIntercityCarWholeOrShared() {
        // The fix lies near HANGZHOU_EAST, so the intercity stations are drawn around it.
        openHome(30.2900, 120.2110);
        click(segment(1));
        waitFor("intercity stations", this::intercityShown);
        tap(HANGZHOU_EAST);
        waitFor("cars", () -> home.adapter.getItemCount() == 2);

        // An intercity rental first asks how to lease; rb_own goes straight to the rental with
        // type 2, cars type 2 and no rider details.
        click(main.findViewById(R.id.btn_pay));
        Dialog lease = ShadowDialog.getLatestDialog();
        assertTrue(lease instanceof LeaseDialog);
        click(lease.findViewById(R.id.rb_own));
        click(lease.findViewById(R.id.tv_pay));
        Intent own = shadowOf(main).getNextStartedActivity();
        assertEquals("2001", own.getStringExtra("carId"));
        assertEquals("2", own.getStringExtra("type"));
        assertEquals("2", own.getStringExtra("carsType"));
        assertEquals(null, own.getSerializableExtra("LeaseInfoBean"));

        click(main.findViewById(R.id.btn_pay));
        lease = ShadowDialog.getLatestDialog();
        // rb_aa opens the rider form instead; its fields come back in LeaseInfoBean with cars type
        // 1, and any field not filled, such as left_name, comes back empty.
        click(lease.findViewById(R.id.rb_aa));
        click(lease.findViewById(R.id.tv_pay));
        Dialog riders = ShadowDialog.getLatestDialog();
        assertTrue(riders instanceof LeaseInfoDialog);
        ((EditText) riders.findViewById(R.id.et_copilot_name)).setText("张三");
        ((EditText) riders.findViewById(R.id.et_copilot_phone)).setText("13800000000");
        ((EditText) riders.findViewById(R.id.et_copilot_price)).setText("50");
        click(riders.findViewById(R.id.tv_submit));
        Intent aa = shadowOf(main).getNextStartedActivity();
        assertEquals(UseCarActivity.class.getName(), aa.getComponent().getClassName());
        assertEquals("2001", aa.getStringExtra("carId"));
        assertEquals("2", aa.getStringExtra("type"));
        assertEquals("1", aa.getStringExtra("carsType"));
        LeaseInfoBean info = (LeaseInfoBean) aa.getSerializableExtra("LeaseInfoBean");
        assertEquals("张三", info.copilot_name);
        assertEquals("13800000000", info.copilot_phone);
        assertEquals("50", info.copilot_price);
        assertEquals("", info.left_name);
    }

    @Test
    public void anEmptyStationHasNoCarToRent() {
        openHome(30.2695, 120.1300);
        tap(HUANGLONG);
        // This station has no cars, so the wait is for its name and the rent button rather than
        // for a car count.
        waitFor("station", () -> "黄龙体育中心站".equals(text(main, R.id.tv_address))
                && main.findViewById(R.id.btn_pay).getVisibility() == View.VISIBLE);
        assertEquals(0, home.adapter.getItemCount());
        // Renting from an empty list is refused with a toast and starts nothing.
        click(main.findViewById(R.id.btn_pay));
        assertEquals("没有可用车辆", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Logs in, starts the app's home and sends the location fix the map waits for. */
    private void openHome(double lat, double lon) {
        login(USER, PASSWORD);
        main = start(MainActivity.class);
        home = main.findFragment(HomeFragment.class);
        fix(lat, lon);
        // The first fix makes the map load stations, and the wait ends once any marker is drawn.
        waitFor("stations", () -> !markers().isEmpty());
    }

    private static void fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix is stamped with the current time and pushed through the shadow LocationManager
        // as a GPS location.
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
    }

    /** The pending-order dialog that MainActivity shows once the order check answers. */
    private TwoButtonDialog pendingOrderDialog() {
        // The dialog is waited for by type and visibility, since it is shown only once the server
        // answers the order check.
        waitFor("pending order", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (TwoButtonDialog) ShadowDialog.getLatestDialog();
    }

    /** The markers the map shows (the map keeps them in drawing order). */
    private List<Marker> markers() {
        return overlays(home.aMap, Marker.class);
    }

    /** A finger tap on the map at that place. */
    private void tap(LatLng place) {
        tap((MapView) main.findViewById(R.id.map), place);
    }

    /** The three intercity stations (east of the city ones) and nothing else. */
    private boolean intercityShown() {
        List<Marker> markers = markers();
        // For example, HANGZHOU_EAST at 120.2126 passes while WULIN at 120.1634 fails, so any city
        // marker still on the map makes this false.
        return markers.size() == 3 && markers.stream().allMatch(m -> m.getPosition().longitude > 120.2);
    }

    /** A segment of the city / intercity switch. */
    private View segment(int position) {
        // The switch's first child holds the segments: 0 is city and 1 is intercity.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.stl)).getChildAt(0)).getChildAt(position);
    }

    private int color(int clusterNum) {
        // getDrawAble gives the cluster background for a station count, and its fill color is read
        // as that tier's color.
        return ((GradientDrawable) home.getDrawAble(clusterNum)).getColor().getDefaultColor();
    }
}
