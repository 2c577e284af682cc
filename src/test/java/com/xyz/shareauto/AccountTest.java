/*
 * Drives the account screens end to end in Robolectric against the in-process server from
 * AppTestBase. Each test starts logged out, types into views, clicks, and idles the main looper
 * until the server's answer shows as a toast, a finishing screen or a stored token. Screens are
 * chained by taking the intent the previous one started, and activity results are handed back with
 * receiveResult. Countdown timers switch to manual ticking around each test so the SMS countdown
 * can be stepped. Registering tests use fresh mobiles so they never clash with seeded users.
 */
package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.common.SplashActivity;
import com.xyz.shareauto.login.AgreementActivity;
import com.xyz.shareauto.login.LoginActivity;
import com.xyz.shareauto.login.PhoneLoginActivity;
import com.xyz.shareauto.login.PrivacyActivity;
import com.xyz.shareauto.login.RegisterForgotPwdActivity;
import com.xyz.shareauto.mine.activity.SettingActivity;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.widget.dialog.AgreementDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Account jobs A1-A6: log in by password or SMS code, register, reset the password, agreements, log out. */
public class AccountTest extends AppTestBase {

    /** The launcher after consent: the login screen. */
    private static LoginActivity loginFromLauncher() {
        // The dialog check lets this work whether or not the agreement dialog is up. next() then
        // asserts that the splash started LoginActivity.
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreementDialog && dialog.isShowing()) {
            click(dialog.findViewById(R.id.tv_sure));
        }
        return next(splash, LoginActivity.class);
    }

    /**
     * Throws ClassCastException if the id does not name an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Ticks the agreement, commits and waits for MainActivity. */
    private static void commitAndEnterMain(Activity screen) {
        // The agreement tick is required before commit; without it the screen only toasts a
        // reminder (see loginChecksAndServerMsg).
        click(screen.findViewById(R.id.area_agreement));
        click(screen.findViewById(R.id.btn_commit));
        // The login answer arrives on another thread, so the test polls until the screen finishes.
        waitFor("main screen", screen::isFinishing);
        // getNextStartedActivity takes the intent, so a later call on this screen sees the
        // activity started after it.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserHelper.get().getToken().isEmpty());
    }

    /** Sends the code (the button counts down), types it and the passwords, and commits. */
    private static void sendCodeAndCommit(RegisterForgotPwdActivity screen, String mobile, String password, String invitation) {
        type(screen, R.id.et_phone, mobile);
        click(screen.findViewById(R.id.btn_send_code));
        // A disabled button shows that the server accepted the request and the countdown began, so
        // the code can now be read from the server.
        waitFor("countdown", () -> !screen.findViewById(R.id.btn_send_code).isEnabled());
        type(screen, R.id.et_code, server.smsCode(mobile));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password2, password);
        // An empty invitation is typed when none is wanted, as for a password reset.
        type(screen, R.id.et_invitation_code, invitation);
        click(screen.findViewById(R.id.btn_commit));
        waitFor("screen closed", screen::isFinishing);
    }

    /** The timers tick only when a test says so (a 1 ms timer would otherwise run the whole minute through layout frames). */
    @Before
    public void timersByHand() {
        // Set before each test's activities are built, so their CountDownTimers move only by
        // invokeTick or invokeFinish.
        System.setProperty("robolectric.useRealCountDownTimer", "false");
    }

    @After
    public void realTimers() {
        // Cleared so later test classes get real timers again.
        System.clearProperty("robolectric.useRealCountDownTimer");
    }

    /** A1 */
    @Test
    public void passwordLogin() {
        LoginActivity login = loginFromLauncher();
        type(login, R.id.et_phone, USER);
        type(login, R.id.et_password, PASSWORD);
        commitAndEnterMain(login);
        assertEquals(USER, UserHelper.get().getPhone());
        assertEquals("测试用户", UserHelper.get().getNickname());
        // the next login screen is filled in with the last phone; the password is not kept
        LoginActivity again = start(LoginActivity.class);
        assertEquals(USER, text(again, R.id.et_phone));
        assertEquals("", text(again, R.id.et_password));
    }

    @Test
    public void loginChecksAndServerMsg() {
        LoginActivity login = start(LoginActivity.class);
        // Ten digits fail the local check. The toast is shown at once, so no wait is needed before
        // the phone, password and agreement checks that precede any server call.
        type(login, R.id.et_phone, "1390000000");
        click(login.findViewById(R.id.btn_commit));
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.et_phone, USER);
        type(login, R.id.et_password, "");
        click(login.findViewById(R.id.btn_commit));
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_commit));
        assertEquals("请先阅读并同意用户协议", toast());
        click(login.findViewById(R.id.area_agreement));
        click(login.findViewById(R.id.btn_commit));
        // Server answers arrive asynchronously, hence waitForToast rather than toast().
        waitForToast("手机号或密码错误");
        assertEquals("", UserHelper.get().getToken());
        assertFalse(login.isFinishing());
    }

    /** A2 */
    @Test
    public void smsLoginWithCountdown() {
        LoginActivity login = loginFromLauncher();
        click(login.findViewById(R.id.tv_phone_login));
        PhoneLoginActivity phoneLogin = next(login, PhoneLoginActivity.class);
        String mobile = "13900000002";
        type(phoneLogin, R.id.et_phone, mobile);
        View send = phoneLogin.findViewById(R.id.btn_send_code);
        click(send);
        waitFor("countdown", () -> !send.isEnabled());
        assertEquals("剩余60秒", text(phoneLogin, R.id.btn_send_code));
        // Reads the private field mTimer, so renaming that field breaks this test.
        ShadowCountDownTimer timer = shadowOf((CountDownTimer) ReflectionHelpers.getField(phoneLogin, "mTimer"));
        assertEquals(60000, timer.getMillisInFuture());
        // With 29999 ms left the label shows 29 seconds, the 29.999 s being cut down to whole
        // seconds.
        timer.invokeTick(29999);
        assertEquals("剩余29秒", text(phoneLogin, R.id.btn_send_code));
        timer.invokeFinish();
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", text(phoneLogin, R.id.btn_send_code));

        // On this screen the SMS code goes into the field with the et_password id.
        type(phoneLogin, R.id.et_password, server.smsCode(mobile));
        commitAndEnterMain(phoneLogin);
        // This mobile is a seeded user with its own nickname and VIP flag, which shows the session
        // is the SMS user's.
        assertEquals("尊贵车主", UserHelper.get().getNickname());
        assertTrue(UserHelper.get().getVip());
    }

    @Test
    public void smsLoginChecksAndServerMsg() {
        PhoneLoginActivity phoneLogin = start(PhoneLoginActivity.class);
        type(phoneLogin, R.id.et_phone, "1390000000");
        click(phoneLogin.findViewById(R.id.btn_send_code));
        assertEquals("请输入正确的手机号码", toast());
        // An unregistered mobile gets a server error, and the send button must stay enabled so the
        // user can retry.
        type(phoneLogin, R.id.et_phone, "13999999999");
        click(phoneLogin.findViewById(R.id.btn_send_code));
        waitForToast("该手机号未注册");
        assertTrue(phoneLogin.findViewById(R.id.btn_send_code).isEnabled());
        type(phoneLogin, R.id.et_phone, "13900000002");
        click(phoneLogin.findViewById(R.id.btn_commit));
        assertEquals("请输入验证码", toast());
        // A wrong code passes the local checks and is rejected only by the server below.
        type(phoneLogin, R.id.et_password, "000000");
        click(phoneLogin.findViewById(R.id.btn_commit));
        assertEquals("请先阅读并同意用户协议", toast());
        click(phoneLogin.findViewById(R.id.area_agreement));
        click(phoneLogin.findViewById(R.id.btn_commit));
        waitForToast("验证码错误");
        assertEquals("", UserHelper.get().getToken());
    }

    /** A3 */
    @Test
    public void registerWithInvitationThenLogIn() {
        LoginActivity login = loginFromLauncher();
        click(login.findViewById(R.id.tv_register));
        // peek leaves the intent in place for next(), and keeps the request for handing the result
        // back later.
        Intent request = shadowOf(login).peekNextStartedActivity();
        RegisterForgotPwdActivity register = next(login, RegisterForgotPwdActivity.class);
        // The invitation field shows when registering; the reset screen hides it (see
        // resetForgottenPassword).
        assertEquals(View.VISIBLE, register.findViewById(R.id.fl_yaoqing).getVisibility());
        String mobile = freshMobile();
        sendCodeAndCommit(register, mobile, "abc123", "SEED02");
        assertEquals("注册成功", toast());
        // The new user's invited_by must match the id of 13900000002, so SEED02 resolves to that
        // user.
        assertEquals(server.user("13900000002").get("id"), server.user(mobile).get("invited_by"));

        // Handing the register screen's result back to login makes login fill in the new mobile.
        shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(mobile, text(login, R.id.et_phone));
        type(login, R.id.et_password, "abc123");
        commitAndEnterMain(login);
        assertEquals(mobile, UserHelper.get().getPhone());
    }

    @Test
    public void registerChecksAndServerMsg() {
        RegisterForgotPwdActivity register = start(RegisterForgotPwdActivity.class,
                RegisterForgotPwdActivity.registerIntent(RuntimeEnvironment.getApplication()));
        // Seven digits fail the local phone check before any request is sent.
        type(register, R.id.et_phone, "1390000");
        click(register.findViewById(R.id.btn_commit));
        assertEquals("请输入正确的手机号码", toast());
        type(register, R.id.et_phone, USER);
        click(register.findViewById(R.id.btn_send_code));
        waitForToast("该手机号已注册");
        assertTrue(register.findViewById(R.id.btn_send_code).isEnabled());
        // A fresh mobile gets past the phone checks, so commit stops next at the empty code.
        type(register, R.id.et_phone, freshMobile());
        click(register.findViewById(R.id.btn_commit));
        assertEquals("验证码不能为空", toast());
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password2, "abc124");
        click(register.findViewById(R.id.btn_commit));
        assertEquals("两次密码不一致", toast());
        type(register, R.id.et_password2, "abc123");
        // An unknown invitation code is refused by the server, and the screen stays open.
        type(register, R.id.et_invitation_code, "NOSUCH");
        click(register.findViewById(R.id.btn_commit));
        waitForToast("邀请码不存在");
        assertFalse(register.isFinishing());
    }

    /** A4 */
    @Test
    public void resetForgottenPassword() {
        String mobile = freshMobile();
        // The user is first registered through the UI with no invitation, so there is an old
        // password to replace.
        sendCodeAndCommit(start(RegisterForgotPwdActivity.class,
                RegisterForgotPwdActivity.registerIntent(RuntimeEnvironment.getApplication())), mobile, "old123", "");

        LoginActivity login = loginFromLauncher();
        click(login.findViewById(R.id.tv_forget_pwd));
        Intent request = shadowOf(login).peekNextStartedActivity();
        RegisterForgotPwdActivity reset = next(login, RegisterForgotPwdActivity.class);
        assertEquals(View.GONE, reset.findViewById(R.id.fl_yaoqing).getVisibility());
        sendCodeAndCommit(reset, mobile, "new456", "");
        assertEquals("修改成功", toast());
        shadowOf(login).receiveResult(request, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        assertEquals(mobile, text(login, R.id.et_phone));

        type(login, R.id.et_password, "old123");
        // The tick turns the agreement on for this failing attempt with the old password.
        click(login.findViewById(R.id.area_agreement));
        click(login.findViewById(R.id.btn_commit));
        waitForToast("手机号或密码错误");
        // This second click turns the tick off again, because commitAndEnterMain clicks it once
        // more to turn it on.
        click(login.findViewById(R.id.area_agreement));
        type(login, R.id.et_password, "new456");
        commitAndEnterMain(login);
    }

    /** A5 */
    @Test
    public void readAgreementAndPrivacyFromLogin() {
        LoginActivity login = loginFromLauncher();
        click(login.findViewById(R.id.tv_contract));
        AgreementActivity agreement = next(login, AgreementActivity.class);
        // The agreement text loads asynchronously, so the test waits for a known sentence.
        waitFor("agreement text", () -> text(agreement, R.id.tv_content).contains("注册即表示您同意遵守本协议"));
        // The login screen is still alive after the agreement screen is built, so the privacy link
        // is clicked on it directly.
        click(login.findViewById(R.id.tv_privacy));
        PrivacyActivity privacy = next(login, PrivacyActivity.class);
        waitFor("privacy text", () -> text(privacy, R.id.tv_content).contains("不会向第三方出售您的个人信息"));
    }

    /** A6 */
    @Test
    public void logoutFromSettings() {
        // Logs in through HttpApi, skipping the login screen.
        login(USER, PASSWORD);
        MainActivity main = openMeTab().get();
        click(main.findViewById(R.id.civ_shezhi));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.btn_logout));
        assertEquals("", UserHelper.get().getToken());
        assertTrue(setting.isFinishing());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The mask checks that both flags are set and ignores any other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Logging out starts exactly one activity.
        assertNull(shadowOf(setting).getNextStartedActivity());

        // Through the launcher, next() must again find the login screen after logging out.
        loginFromLauncher();
    }
}
