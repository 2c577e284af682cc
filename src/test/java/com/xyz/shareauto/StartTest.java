/*
 * Drives the app's launch path under Robolectric: the application object and its greenDAO session,
 * the consent dialog that SplashActivity shows, and where the splash goes next. Each test starts
 * an activity with start, reads the dialog Robolectric recorded last, clicks through it and checks
 * the next started activity. The last test first lets MainActivity fetch and cache the start page,
 * so the splash has an image to show before it moves on to MainActivity.
 */
package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.common.SplashActivity;
import com.xyz.shareauto.dao.StationCarsDao;
import com.xyz.shareauto.dao.StationCarsDaoDao;
import com.xyz.shareauto.http.bean.StartPageBean;
import com.xyz.shareauto.login.AgreementActivity;
import com.xyz.shareauto.login.LoginActivity;
import com.xyz.shareauto.login.PrivacyActivity;
import com.xyz.shareauto.widget.dialog.AgreementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: the real App of the manifest, the consent dialog, the cached start page, then login or home. */
public class StartTest extends AppTestBase {

    @Test
    public void appKeepsBatteryInGreenDao() {
        // The manifest's application class is the object Robolectric created, and App.instance()
        // must return that same object.
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.instance());
        StationCarsDaoDao dao = app.getDaoSession().getStationCarsDaoDao();
        StationCarsDao row = new StationCarsDao();
        row.setCarId("1001");
        row.setCarElectricity("80");
        dao.insertOrReplace(row);
        // unique() throws if more than one row has car id 1001 and returns null if none, so
        // reading the battery from it proves exactly one row holds the stored value.
        StationCarsDao read = dao.queryBuilder().where(StationCarsDaoDao.Properties.CarId.eq("1001")).unique();
        assertEquals("80", read.getCarElectricity());
    }

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // The consent dialog is shown on the first start without any tap, so the latest recorded
        // dialog must be the AgreementDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("用户协议"));
        // Accepting is what lets the splash move on: with no login done, the next screen is
        // LoginActivity and the splash finishes itself.
        click(dialog.findViewById(R.id.tv_sure));
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        System.out.println("start reached " + login.getClass().getSimpleName());

        // consent is remembered: the next start goes straight on
        SplashActivity again = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentDialogLinksAndCancel() {
        SplashActivity splash = start(SplashActivity.class);
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // The agreement text carries its links as ClickableSpans, and the test relies on their
        // order: first the agreement page, then the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the second link.
        assertEquals(AgreementActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(content);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Both link intents were already taken off the queue, so null here means the cancel itself
        // started no screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withTokenShowsTheCachedStartPageThenOpensHomeTab() {
        login(USER, PASSWORD);
        Glide.tearDown(); // a static: it may still hold an earlier test's cache directory
        MainActivity first = start(MainActivity.class);
        // The wait ends only when MainActivity has saved the start page list as JSON under
        // startpagebean and its first image URL has a cache file, which is what the splash needs
        // to show it.
        waitFor("start page cached", () -> {
            String saved = PrefUtil.getDefault().getString("startpagebean", "");
            return !saved.isEmpty() && MainActivity.getCacheFile(first,
                    new Gson().fromJson(saved, StartPageBean.class).data.get(0)) != null;
        });

        SplashActivity splash = start(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        // This splash shows the consent dialog again before anything else, so it is accepted
        // first.
        click(consent.findViewById(R.id.tv_sure));
        assertFalse(consent.isShowing());
        ImageView page = splash.findViewById(R.id.iv_start_page);
        waitFor("start page shown", () -> page.getDrawable() != null);
        // With the image on screen, the splash has not moved on yet; only after the main looper is
        // advanced two seconds does it start MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        assertNotNull(main.mBottomBar);
        // MainActivity opens on its first bottom-bar tab, the home tab.
        assertTrue(main.mBottomBar.getChildAt(0).isSelected());
        System.out.println("start reached " + main.getClass().getSimpleName());
    }
}
