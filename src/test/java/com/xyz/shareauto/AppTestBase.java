package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.LoginBean;
import com.xyz.shareauto.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }
}
