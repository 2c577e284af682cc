package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BaseBean;
import com.xyz.shareauto.http.bean.LoginBean;
import com.xyz.shareauto.http.bean.PlayResultBean;
import com.xyz.shareauto.http.bean.SendCodeBean;
import com.xyz.shareauto.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.schedulers.Schedulers;

import shareauto.server.StandInServer;

/**
 * Runs the app in Robolectric against the backend stand-in, started in-process once; the
 * shareauto.server setting points the app at it (unless it is already set to a running one).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seeded user: deposit paid, balance 100, verified, coupons. */
    protected static final String USER = "13900000001";
    protected static final String PASSWORD = "123456";

    protected static StandInServer server;
    /** Fresh mobiles count up from a random start: the stand-in may be a running one that keeps its users. */
    private static int sMobiles = new Random().nextInt(9000000);
    /** Screens started with open() or follow(), for the subclass to destroy after the test. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
            if (System.getProperty("shareauto.server") == null) {
                System.setProperty("shareauto.server", server.origin());
            }
        }
    }

    @Before
    public void loggedOut() throws Exception {
        UserHelper.get().logout();
        // ButterKnife blocks clicks with one static flag until a posted re-enable runs; a click on
        // a view never attached in an earlier test would leave it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Screens of an earlier test are never destroyed: stop their timers and polls. */
    @After
    public void stopTimers() {
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the app's own HttpApi and stores the token and the user's info, as LoginActivity does. */
    protected static void login(String mobile, String password) {
        LoginBean bean = HttpApi.get().rxLogin(mobile, password).blockingFirst();
        UserHelper.get().setToken(bean.data.token);
        UserHelper.get().setUserInfo(HttpApi.get().rxGetUser().blockingFirst());
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that the given one started last, checked and created from its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, startedIntent(from, cls));
    }

    /** As next(), but kept in opened (the subclass destroys it after the test). */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, startedIntent(from, cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The intent of the activity that the given one started last, checked to be for that class. */
    private static Intent startedIntent(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity has started another one (not yet taken). */
    protected static boolean started(Activity from) {
        return shadowOf(from).peekNextStartedActivity() != null;
    }

    /** The user comes back to the activity (onRestart reloads it). */
    protected static void returnTo(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        idle();
    }

    /** MainActivity with its "me" tab shown. */
    protected static ActivityController<MainActivity> openMeTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().mBottomBar.getChildAt(3));
        return main;
    }

    /** The last activity the screen started dials the number. */
    protected static void assertDials(Activity from, String number) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The title shown by the screen's TitleBar (its middle text). */
    protected static String title(Activity activity, int titleBarId) {
        return ((TextView) ((TitleBar) activity.findViewById(titleBarId)).getChildAt(1)).getText().toString();
    }

    protected static String title(Activity activity) {
        return title(activity, R.id.titleBar);
    }

    /** The list's row, laid out as on a (tall) screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int itemCount(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Load-more as the user's scroll starts it; false when the list has no more. Waits until the page is in. */
    protected static boolean loadMore(SmartRefreshLayout refresh, RecyclerView list) {
        int[] changes = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        list.getAdapter().registerAdapterDataObserver(observer);
        try {
            if (!refresh.autoLoadMore()) {
                return false;
            }
            waitFor("next page", () -> changes[0] > 0);
            return true;
        } finally {
            list.getAdapter().unregisterAdapterDataObserver(observer);
        }
    }

    /** A load-more that fails (the session has run out); then the session is back. */
    protected static void failedLoadMore(SmartRefreshLayout refresh) {
        String token = UserHelper.get().getToken();
        UserHelper.get().setToken("expired");
        try {
            assertTrue(refresh.autoLoadMore());
            waitForToast("请先登录");
        } finally {
            UserHelper.get().setToken(token);
        }
    }

    /** Hands the image back to the screen as the picker (gallery or camera) does. */
    protected static void pick(Activity from, String path) {
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(ImageGridActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(from).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
    }

    /** The overlays of this class that the map shows, in drawing order (the map keeps them to itself). */
    protected static <T> List<T> overlays(AMap map, Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Object o : (List<?>) ReflectionHelpers.getField(map, "mOverlays")) {
            if (cls.isInstance(o)) {
                found.add(cls.cast(o));
            }
        }
        return found;
    }

    /** A finger tap on the map at that place. */
    protected static void tap(MapView map, LatLng place) {
        Point p = map.getMap().getProjection().toScreenLocation(place);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    // ---- setup through the app's HttpApi and the server's provider hooks ----

    /** Calls HttpApi and waits for the answer: its bean, or a failure with the server's msg. */
    protected static <T> T await(Class<T> type, Consumer<Bean01Callback<T>> call) {
        Object[] answer = new Object[1];
        call.accept(new Bean01Callback<T>() {
            @Override
            public void onSuccess(T bean) {
                answer[0] = bean;
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                answer[0] = new AssertionError(message, throwable);
            }
        });
        waitFor(type.getSimpleName(), () -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        return type.cast(answer[0]);
    }

    /** A mobile no test has used yet. */
    protected static String freshMobile() {
        return "1366" + String.format("%07d", ++sMobiles);
    }

    /** Registers through HttpApi as the register screen does: the code from the server's SMS hook, an invitation code or "". */
    protected static String register(String mobile, String invitationCode) {
        await(SendCodeBean.class, cb -> HttpApi.get().sendCode(mobile, 1, cb));
        await(BaseBean.class, cb -> HttpApi.get().register(mobile, PASSWORD, server.smsCode(mobile), invitationCode, cb));
        return mobile;
    }

    /** Registers a fresh user (with an invitation code or "") and logs in. */
    protected static String newUser(String invitationCode) {
        String mobile = register(freshMobile(), invitationCode);
        login(mobile, PASSWORD);
        return mobile;
    }

    /** The deposit asked for through HttpApi (Alipay), then the provider's notice. */
    protected static void payDeposit(String mobile) {
        await(PlayResultBean.class, cb -> HttpApi.get().depositPayment("300.00", 2, cb));
        server.markDepositPaid(mobile);
    }
}
