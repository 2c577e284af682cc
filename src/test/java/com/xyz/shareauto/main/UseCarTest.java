/*
 * Robolectric tests that drive CarInfoActivity and the screens it starts (pickup and return
 * photos, the car's map, return stations, order confirmation) against the in-process server of
 * CarTestBase. Each test first builds its own user and order through the base class (newUser,
 * book, photos, inUse), and only then opens the screen, because the screen loads the current order
 * when it opens. Assertions check views, dialogs and toasts, and also the server's stored order
 * and car records. The private helpers wrap the steps several tests repeat: opening the order
 * screen, answering a confirm dialog, taking one slot's photo and expecting an upload refusal.
 */
package com.xyz.shareauto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.CheakReturnCarActivity;
import com.xyz.shareauto.main.activity.ConfirmOrderActivity;
import com.xyz.shareauto.main.activity.LocationActivity;
import com.xyz.shareauto.main.activity.TakeCarPictureActivity;
import com.xyz.shareauto.widget.TakePhotoDialog;
import com.xyz.shareauto.widget.dialog.NavigationDialog;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The current order on CarInfoActivity: watching it, cancelling, photos, car commands, finding and returning the car. */
public class UseCarTest extends CarTestBase {

    /** The order screen as the app opens it (no extras), after its first poll and the car's state. */
    private CarInfoActivity orderScreen() {
        // The Intent carries no extras, so the screen finds the order only through its own poll.
        CarInfoActivity a = open(CarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class));
        // Both conditions must hold: the title has left the placeholder 用车 and no waiting dialog
        // is up. A screen whose load fails or finds no order never gets past this wait, so
        // commandsFollowTheOrderState calls open directly for those cases.
        waitFor("order", () -> !title(a).equals("用车") && showing(ProgressDialog.class) == null);
        return a;
    }

    /** Taps a button of the order screen and answers its TwoButtonDialog with 是. */
    private static void confirm(Activity a, int id, String question) {
        click(a.findViewById(id));
        TwoButtonDialog d = dialog(TwoButtonDialog.class);
        // The message is checked before 是 is tapped, so a wrong dialog fails the test without
        // confirming anything.
        assertEquals(question, text(d, R.id.tv_message));
        click(d.findViewById(R.id.btn_sure));
    }

    /** Takes the photo of a slot with the camera. */
    private static void takePhoto(TakeCarPictureActivity a, int slot) {
        RecyclerView grid = a.findViewById(R.id.recycler);
        // Tapping a row opens the TakePhotoDialog for that slot. Its camera entry starts a request
        // that pick answers with the path of the base class's photo file.
        click(row(grid, slot));
        click(dialog(TakePhotoDialog.class).findViewById(R.id.tv_take_photo));
        pick(a, photo().getPath());
    }

    /**
     * Asserts the toast right after the tap, so it only fits refusals the screen shows at once,
     * such as a missing required slot. A successful upload waits with waitForToast instead, as in
     * U3.
     */
    private static void uploadExpecting(TakeCarPictureActivity a, String toast) {
        click(a.findViewById(R.id.bt_uploadImg));
        assertEquals(toast, toast());
    }

    @Test
    public void watchReservedThenBillingOrder() { // U1
        newUser(true);
        String order = book("1001");
        CarInfoActivity a = orderScreen();
        // Only the minutes are matched, so the check does not depend on how many seconds have
        // passed since booking.
        waitFor("countdown", () -> text(a, R.id.btn_cancel).startsWith("取消预约14:"));
        assertEquals("浙AD10001", title(a));
        // The trip-meter panel stays hidden while the order is only reserved; it appears once
        // billing starts.
        assertEquals(View.GONE, a.findViewById(R.id.cl_info).getVisibility());
        assertEquals("86%", text(a, R.id.tv_dian_value));
        assertEquals("260Km", text(a, R.id.tv_hang_values));

        // billing starts (as U4 does), 25 minutes pass and the car moves 1 km: the next poll shows the trip meter
        photos(order);
        // The door is opened through HttpApi, not the screen's button, so the screen can learn of
        // billing only from a later poll.
        HttpApi.get().openDoor("1001", order).blockingFirst();
        server.moveCar("1001", 30.2831, 120.1634);
        // 1500 seconds is the 25 minutes that the 用车时长:25: prefix below expects.
        server.advanceClock(1500);
        waitFor("trip meter", () -> text(a, R.id.tv_use_time).startsWith("用车时长:25:")); // its ticker's first tick
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_info).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("已开公里:1.0km", text(a, R.id.tv_kilometre));
        assertEquals("预估费用:7.00元", text(a, R.id.tv_es_money));
    }

    @Test
    public void cancelReservation() { // U2
        String mobile = newUser(true);
        book("1002");
        CarInfoActivity a = orderScreen();
        waitFor("cancel button", () -> a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        confirm(a, R.id.btn_cancel, "是否确定取消此用车");
        waitForToast("取消成功");
        assertTrue(a.isFinishing());
        // Cancelling has to release both records: the order ends at status -1 and car 1002 returns
        // to state 0.
        assertEquals(-1, server.lastOrder(mobile).get("status").getAsInt());
        assertEquals(0, server.car("1002").get("state").getAsInt());
    }

    @Test
    public void pickupPhotosBeforeOpening() { // U3
        String mobile = newUser(true);
        book("1003");
        CarInfoActivity a = orderScreen();
        waitFor("countdown", () -> text(a, R.id.btn_cancel).startsWith("取消预约14:"));
        // No pickup photos exist for this order, so confirming the door leads to the photo screen
        // instead of opening the car.
        confirm(a, R.id.iv_kaimen, "开门即开始计费,是否确定开门?");
        waitFor("photo screen", () -> started(a));
        TakeCarPictureActivity photos = follow(a, TakeCarPictureActivity.class);
        assertEquals("取车拍照", title(photos));
        assertTrue(text(photos, R.id.tv_time).startsWith("剩余取车时间:14:"));

        // With nothing taken, the refusal names slot 0. The later refusals show slot 1 is the
        // right front and slot 2 the rear, and slot 3 is an extra that is not required.
        uploadExpecting(photos, "请选择左前方45度图片");
        // an extra photo, then the camera for a slot cancelled: the extra stays
        takePhoto(photos, 3);
        RecyclerView grid = photos.findViewById(R.id.recycler);
        click(row(grid, 0));
        click(dialog(TakePhotoDialog.class).findViewById(R.id.tv_take_photo));
        // Robolectric records a startActivityForResult both as a result request and as a plain
        // start. The first call takes the camera request to answer; the second removes the same
        // start from the plain list.
        ShadowActivity.IntentForResult camera = shadowOf(photos).getNextStartedActivityForResult();
        shadowOf(photos).getNextStartedActivity();
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // The cancelled camera result changed nothing, so the grid still has 5 items and the extra
        // in slot 3 is kept.
        assertEquals(5, itemCount(grid));
        takePhoto(photos, 0);
        uploadExpecting(photos, "请选择右前方45度图片");
        takePhoto(photos, 1);
        uploadExpecting(photos, "请选择正后方图片");
        takePhoto(photos, 2);
        click(photos.findViewById(R.id.bt_uploadImg));
        waitForToast("上传成功");
        assertTrue(photos.isFinishing());
        // Three required photos plus the extra give 4 pickup images, and the upload moves the
        // order to status 1.
        assertEquals(4, server.lastOrder(mobile).getAsJsonArray("pickup_imgs").size());
        assertEquals(1, server.lastOrder(mobile).get("status").getAsInt());
    }

    @Test
    public void openDoorStartsBilling() { // U4
        String mobile = newUser(true);
        // photos takes the pickup photos beforehand, so the door button opens the car directly
        // rather than going to the photo screen.
        photos(book("1004"));
        CarInfoActivity a = orderScreen();
        waitFor("reserved", () -> a.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        confirm(a, R.id.iv_kaimen, "开门即开始计费,是否确定开门?");
        waitForToast("开门成功");
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_info).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_cancel).getVisibility());
        assertTrue(a.findViewById(R.id.iv_kaimen).isSelected());
        JsonObject order = server.lastOrder(mobile);
        assertEquals(6, order.get("status").getAsInt());
        // Opening sets a positive start time and status 6, the state U1 reaches the same way.
        assertTrue(order.get("car_start_time").getAsLong() > 0);
        assertEquals(1, server.car("1004").get("lock_status").getAsInt());
    }

    /** An order in use, on its screen with the trip meter showing. */
    private CarInfoActivity billing(String carId) {
        newUser(true);
        // inUse leaves the order already billing, so the screen shows the trip meter without any
        // taps.
        inUse(carId);
        CarInfoActivity a = orderScreen();
        waitFor("trip meter", () -> a.findViewById(R.id.cl_info).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void lockDoor() { // U5
        CarInfoActivity a = billing("1001");
        // The door icon is waited for because it reflects the car state from a poll; locking then
        // swaps the selection from iv_kaimen to iv_suomen.
        waitFor("door state", () -> a.findViewById(R.id.iv_kaimen).isSelected());
        confirm(a, R.id.iv_suomen, "确定锁门");
        waitForToast("锁门成功");
        assertTrue(a.findViewById(R.id.iv_suomen).isSelected());
        assertFalse(a.findViewById(R.id.iv_kaimen).isSelected());
        assertEquals(0, server.car("1001").get("lock_status").getAsInt());
    }

    @Test
    public void startAndStopEngine() { // U6
        CarInfoActivity a = billing("1002");
        assertEquals("启动", text(a, R.id.tv_start));
        // One button toggles the engine; its label tells the next action, and the server's
        // car_status goes 3 on start and 1 on stop.
        click(a.findViewById(R.id.iv_start));
        waitForToast("启动成功");
        assertEquals("熄火", text(a, R.id.tv_start));
        assertEquals(3, server.car("1002").get("car_status").getAsInt());
        click(a.findViewById(R.id.iv_start));
        waitForToast("熄火成功");
        assertEquals("启动", text(a, R.id.tv_start));
        assertEquals(1, server.car("1002").get("car_status").getAsInt());
    }

    @Test
    public void findCarWaitsTenSeconds() { // U7
        newUser(true);
        book("1003");
        CarInfoActivity a = orderScreen();
        click(a.findViewById(R.id.ll_xun));
        waitForToast("车辆正在鸣笛闪灯");
        assertTrue(server.car("1003").get("seek").getAsBoolean());
        // Profile.XunTime is static state of the app that counts down the seek. While it is above
        // 0, a second tap is refused at once with a toast and no server call.
        waitFor("seek countdown", () -> Profile.XunTime > 0);
        click(a.findViewById(R.id.ll_xun));
        assertEquals("寻车中请稍后重试", toast());
        // The server turns seek off by itself; by then the app's counter must be back at 0, so
        // later tests start from a clear Profile.
        waitFor("seek off", () -> !server.car("1003").get("seek").getAsBoolean());
        assertEquals(0, Profile.XunTime);
    }

    @Test
    public void carOnMapWithWalkingRoute() { // U8
        newUser(true);
        book("1004");
        // The map screen starts its walking route at Profile.myLatLng, which route.get(0) checks
        // below.
        Profile.myLatLng = new LatLng(30.2500, 120.1650); // the last fix of the home map
        CarInfoActivity a = orderScreen();
        click(((TitleBar) a.findViewById(R.id.titleBar)).rightText); // 车辆位置
        waitFor("map screen", () -> started(a));
        LocationActivity map = follow(a, LocationActivity.class);
        // The end point comes from the order screen as the "end" extra: the car's position, which
        // is also the route's last point.
        assertEquals(new LatLng(30.2466, 120.1613), map.getIntent().getParcelableExtra("end"));
        AMap aMap = ((TextureMapView) map.findViewById(R.id.map_view)).getMap();
        waitFor("route", () -> !polylines(aMap).isEmpty());
        List<LatLng> route = polylines(aMap).get(0);
        assertEquals(Profile.myLatLng, route.get(0));
        assertEquals(new LatLng(30.2466, 120.1613), route.get(route.size() - 1));
    }

    @Test
    public void returnAtStationThenPay() { // U9
        String mobile = newUser(true);
        String order = inUse("1003");
        CarInfoActivity a = orderScreen();
        waitFor("trip meter", () -> a.findViewById(R.id.cl_info).getVisibility() == View.VISIBLE);
        // 3000 seconds is the 50 minutes that the pricing comment below works from.
        server.advanceClock(3000);
        click(a.findViewById(R.id.tv_return_car));
        OneButtonDialog notice = dialog(OneButtonDialog.class);
        assertEquals("还车成功会自动锁门，\n确定关好车窗和停放在专用车位上？", text(notice, R.id.tv_message));
        click(notice.findViewById(R.id.btn_sure));
        waitFor("return photos", () -> started(a));
        // The order screen closes as soon as the return photo screen starts.
        assertTrue(a.isFinishing());
        TakeCarPictureActivity photos = follow(a, TakeCarPictureActivity.class);
        assertEquals("还车拍照", title(photos));
        // The return photo screen hides the remaining-time bar that pickup shows.
        assertEquals(View.GONE, photos.findViewById(R.id.fl_time).getVisibility());
        // Only the three required slots are taken on return, so return_imgs holds 3.
        for (int slot = 0; slot < 3; slot++) {
            takePhoto(photos, slot);
        }
        click(photos.findViewById(R.id.bt_uploadImg));
        waitFor("confirm screen", () -> started(photos));
        assertTrue(photos.isFinishing());
        ConfirmOrderActivity confirm = follow(photos, ConfirmOrderActivity.class);
        assertEquals(order, confirm.getIntent().getStringExtra("orderId"));
        JsonObject stored = server.lastOrder(mobile);
        assertEquals(8, stored.get("status").getAsInt());
        assertEquals(3, stored.getAsJsonArray("return_imgs").size());
        // 50 minutes: two half hours at 8.00 and insurance at 1.50 each
        waitFor("money", () -> "19.00元".equals(text(confirm, R.id.tv_order_real_money)));
    }

    @Test
    public void returnAwayFromStation() { // U10
        newUser(true);
        inUse("1004");
        // Moving the car away from the stations makes the return go to the station list instead of
        // the photo screen.
        server.moveCar("1004", 30.2600, 120.1500);
        CarInfoActivity a = orderScreen();
        waitFor("trip meter", () -> a.findViewById(R.id.cl_info).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.tv_return_car));
        click(dialog(OneButtonDialog.class).findViewById(R.id.btn_sure));
        waitFor("return stations", () -> started(a));

        // my position is the car's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2600);
        here.setLongitude(120.1500);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CheakReturnCarActivity stations = follow(a, CheakReturnCarActivity.class);
        // Runs the queued main-looper work so the station list is filled before it is read.
        idle();
        RecyclerView list = stations.findViewById(R.id.recycler);
        assertEquals(4, itemCount(list));
        View nearest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("南山路站", text(nearest, R.id.tv_station_name));
        assertEquals("杭州市上城区南山路150号", text(nearest, R.id.tv_address));
        TextView distance = nearest.findViewById(R.id.tv_navigation);
        // The text is put in the assertion message so a failure shows the actual distance; the
        // pattern accepts 1.8Km or one more digit.
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("1\\.8\\d?Km"));

        click(distance);
        click(dialog(NavigationDialog.class).findViewById(R.id.tv_gaode));
        // No app for the 高德 entry is installed under Robolectric, so choosing it yields the
        // not-installed toast and no navigation.
        assertEquals("未安装高德地图", toast());

        // the station's marker: a driving route from here
        MapView mapView = stations.findViewById(R.id.map);
        AMap aMap = mapView.getMap();
        tap(mapView, new LatLng(30.2466, 120.1613));
        waitFor("route", () -> !polylines(aMap).isEmpty());
        List<LatLng> route = polylines(aMap).get(0);
        assertEquals(new LatLng(30.2600, 120.1500), route.get(0));
        assertEquals(new LatLng(30.2466, 120.1613), route.get(route.size() - 1));

        // before a fix has come, the marker only brings the station into view
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        CheakReturnCarActivity unfixed = open(CheakReturnCarActivity.class, stations.getIntent());
        MapView unfixedMap = unfixed.findViewById(R.id.map);
        // The camera is moved onto the station so its marker lies on screen where tap can reach
        // it.
        unfixedMap.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.2466, 120.1613), 15));
        tap(unfixedMap, new LatLng(30.2466, 120.1613));
        assertTrue(polylines(unfixedMap.getMap()).isEmpty());

        // closed, the screens' maps stop asking for fixes
        for (ActivityController<?> c : opened.subList(opened.size() - 2, opened.size())) {
            c.pause().stop().destroy();
        }
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void commandsFollowTheOrderState() {
        // a poll that fails (no session): its word, and the waiting dialog closes
        open(CarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class));
        waitForToast("请先登录");
        assertEquals(null, showing(ProgressDialog.class));
        // The failed screen is destroyed so it does not keep polling alongside the screens opened
        // next.
        opened.get(0).destroy();

        // no order: the screen closes with the server's word
        newUser(true);
        CarInfoActivity none = open(CarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class));
        waitForToast("暂无进行中的订单");
        assertTrue(none.isFinishing());

        // reserved: lock and engine wait for the door
        String order = book("1001");
        CarInfoActivity reserved = orderScreen();
        click(reserved.findViewById(R.id.iv_suomen));
        assertEquals("请开门后再重试", toast());
        // toast() reads the latest toast and both refusals have the same text, so clearing first
        // proves the second tap made its own toast.
        ShadowToast.reset();
        click(reserved.findViewById(R.id.iv_start));
        assertEquals("请开门后再重试", toast());
        // cancelled elsewhere: the server's refusal is shown and the screen stays
        HttpApi.get().cancelOrder(order).blockingFirst();
        confirm(reserved, R.id.btn_cancel, "是否确定取消此用车");
        waitForToast("该订单不能取消");
        assertFalse(reserved.isFinishing());

        // in use with the engine running: no return
        order = book("1001");
        photos(order);
        HttpApi.get().openDoor("1001", order).blockingFirst();
        // The engine is started through HttpApi; the screen shows it only after a poll, hence the
        // wait for 熄火.
        HttpApi.get().openCar("1001").blockingFirst();
        CarInfoActivity running = orderScreen();
        waitFor("engine state", () -> "熄火".equals(text(running, R.id.tv_start)));
        click(running.findViewById(R.id.tv_return_car));
        click(dialog(OneButtonDialog.class).findViewById(R.id.btn_sure));
        waitForToast("请熄火,并停放好");
        assertFalse(running.isFinishing());
    }
}
