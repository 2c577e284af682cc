package com.xyz.shareauto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.google.gson.JsonObject;
import com.xyz.shareauto.AppTestBase;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.UserOrderBean;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Helpers of the renting tests: fresh users, orders set up through HttpApi, screens destroyed after each test. */
public abstract class CarTestBase extends AppTestBase {
    /** The car booked by book(), and where it stood. */
    protected String car;
    private double lat, lon;

    @After
    public void tearDown() {
        idle(); // a click that threw still has ButterKnife's re-enabling queued
        for (ActivityController<?> c : opened) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        Profile.XunTime = 0;
        Profile.myLatLng = null;
        if (car != null) {
            endOrder();
        }
    }

    /** Leaves the car free for other tests: cancels the reservation or returns the car where it stood. */
    private void endOrder() {
        UserOrderBean.DataBean o = HttpApi.get().userOrder().blockingFirst().getData();
        if (o.getStatus() == 1) {
            HttpApi.get().cancelOrder(o.getOrder_id()).blockingFirst();
        } else if (o.getStatus() == 6) {
            HttpApi.get().outEnergize(car).blockingFirst();
            server.moveCar(car, lat, lon);
            String station = server.car(car).get("station_id").getAsString();
            HttpApi.get().returnCar(car, o.getOrder_id(), "/static/x.png", station).blockingFirst();
        }
    }

    /** Registers and logs in a new user, with the deposit paid if asked. */
    protected static String newUser(boolean deposit) {
        String mobile = newUser("");
        if (deposit) {
            payDeposit(mobile);
        }
        return mobile;
    }

    /** The test is about to book this car: it is handed back after the test. */
    protected void track(String carId) {
        JsonObject c = server.car(carId);
        lat = c.get("lat").getAsDouble();
        lon = c.get("lon").getAsDouble();
        car = carId;
    }

    /** Reserves the car (city, hourly, insured) as UseCarActivity does; returns the order id. */
    protected String book(String carId) {
        track(carId);
        assertEquals(1, HttpApi.get().createOrder(carId, "1", "1", null, "3").blockingFirst().getCode());
        return HttpApi.get().userOrder().blockingFirst().getData().getOrder_id();
    }

    /** Sends the three pickup photos of the order. */
    protected static void photos(String order) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            urls.add(HttpApi.get().rxUpload(photo().getPath()).blockingFirst().data.img);
        }
        HttpApi.get().borrowCarImg(order, urls).blockingFirst();
    }

    /** Books the car, sends the pickup photos and opens the door: billing runs (status 6). */
    protected String inUse(String carId) {
        String order = book(carId);
        photos(order);
        HttpApi.get().openDoor(carId, order).blockingFirst();
        return order;
    }

    /** A small picture file, as the camera would leave one. */
    protected static File photo() {
        try {
            File file = File.createTempFile("car", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
            }
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The lines drawn on the map of this view. */
    protected static List<List<LatLng>> polylines(AMap map) {
        return overlays(map, Polyline.class).stream().map(Polyline::getPoints).collect(Collectors.toList());
    }

    /** The latest dialog of this class still showing, or null. */
    protected static <T extends Dialog> T showing(Class<T> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return cls.cast(shown.get(i));
            }
        }
        return null;
    }

    /** The dialog, laid out (a view clicked before its window is attached leaves ButterKnife's clicks off). */
    protected static <T extends Dialog> T dialog(Class<T> cls) {
        idle();
        T d = showing(cls);
        assertNotNull("no " + cls.getSimpleName() + " showing", d);
        return d;
    }
}
