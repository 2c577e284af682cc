/*
 * Robolectric tests of the me tab and the profile screens, run against a test server. Each test
 * registers a fresh number through HttpApi, logs in, opens MainActivity's me tab and moves on by
 * clicking. It then compares screen text and toasts with the server's stored user and with
 * UserHelper's local copy. Pictures are real PNG files written to temp files, so the bytes the
 * server serves can be compared with the file that was picked. Screens are finished and returnTo
 * resumes the main screen, so the me page shows the changed data.
 */
package com.xyz.shareauto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.bumptech.glide.request.Request;
import com.google.gson.JsonArray;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.mine.activity.profile.AuthenticationActivity;
import com.xyz.shareauto.mine.activity.profile.AuthenticationFinishActivity;
import com.xyz.shareauto.mine.activity.profile.ModifyNicknameActivity;
import com.xyz.shareauto.mine.activity.profile.ModifyPhoneActivity;
import com.xyz.shareauto.mine.activity.profile.UserProfileActivity;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The "me" page and the profile: avatar, nickname, phone, identity check, premium owner. */
public class ProfileTest extends AppTestBase {

    /**
     * The avatar is uploaded and set before login, so both screens must show it when they first
     * load.
     */
    @Test
    public void mePageAndProfileShowTheUsersData() throws Exception {
        String mobile = register("13700000901");
        String cover = HttpApi.get().rxUpload(image(40, 40)).blockingFirst().data.img;
        // Only the cover is passed; the other fields are null.
        HttpApi.get().rxEditUser(cover, null, null, null).blockingFirst();
        login(mobile, PASSWORD);

        MainActivity main = openMeTab().get();
        // A new user's nickname is 用户 followed by the last four digits of the number: 13700000901
        // gives 用户0901.
        assertEquals("用户0901", text(main, R.id.tv_nickname));
        assertEquals(mobile, text(main, R.id.tv_mobile));
        waitFor("avatar on the me page", () -> shows(main.findViewById(R.id.iv_avatar)));

        click(main.findViewById(R.id.area_user));
        UserProfileActivity profile = next(main, UserProfileActivity.class);
        assertEquals("用户0901", content(profile, R.id.civ_nickname));
        assertEquals(mobile, content(profile, R.id.civ_mobile));
        waitFor("identity state", () -> "未认证".equals(content(profile, R.id.civ_id_card)));
        waitFor("avatar on the profile", () -> shows(profile.findViewById(R.id.iv_avatar)));
    }

    @Test
    public void changeAvatar() throws Exception {
        String mobile = register("13700000902");
        ActivityController<MainActivity> main = openMeTab();
        UserProfileActivity profile = profile(main.get());
        click(profile.findViewById(R.id.civ_avatar));
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_content);
        assertEquals("拍照", ((TextView) rows.getChildAt(0)).getText().toString());
        click(rows.getChildAt(2)); // 从相册选择 (row 1 is the divider)
        String picked = image(48, 32);
        pick(profile, picked);
        waitForToast("操作成功");

        // The server's stored cover URL must equal the local avatar, and the bytes served at that
        // URL must equal the picked file.
        String cover = server.user(mobile).get("user_cover").getAsString();
        assertEquals(cover, UserHelper.get().getAvatar());
        assertArrayEquals(Files.readAllBytes(new File(picked).toPath()), served(cover));
        waitFor("new avatar on the profile", () -> shows(profile.findViewById(R.id.iv_avatar)));
        profile.finish();
        returnTo(main);
        waitFor("new avatar on the me page", () -> shows(main.get().findViewById(R.id.iv_avatar)));
    }

    @Test
    public void changeNickname() {
        String mobile = register("13700000903");
        ActivityController<MainActivity> main = openMeTab();
        UserProfileActivity profile = profile(main.get());
        click(profile.findViewById(R.id.civ_nickname));
        ModifyNicknameActivity modify = next(profile, ModifyNicknameActivity.class);
        EditText field = modify.findViewById(R.id.et_nickname);
        assertEquals("用户0903", field.getText().toString());
        // An empty name is refused before any request, so the toast is read at once without
        // waiting.
        field.setText("");
        click(modify.findViewById(R.id.btn_save));
        assertEquals("昵称不能为空", toast());

        field.setText("小周");
        click(modify.findViewById(R.id.btn_save));
        waitForToast("修改成功");
        assertEquals("小周", server.user(mobile).get("nickname").getAsString());
        modify.finish();
        profile.finish();
        returnTo(main);
        assertEquals("小周", text(main.get(), R.id.tv_nickname));
    }

    @Test
    public void changePhone() {
        String mobile = register("13700000904");
        ActivityController<MainActivity> main = openMeTab();
        UserProfileActivity profile = profile(main.get());
        click(profile.findViewById(R.id.civ_mobile));
        ModifyPhoneActivity modify = next(profile, ModifyPhoneActivity.class);
        EditText field = modify.findViewById(R.id.et_mobile);
        // Ten digits fail the number check at once, with no request.
        field.setText("1370000090");
        click(modify.findViewById(R.id.btn_save));
        assertEquals("请输入正确的手机号码", toast());

        // the new number's owner proves it with the code sent to it
        field.setText("13700009904");
        // A valid number with no code is refused, and the local phone stays the old one.
        click(modify.findViewById(R.id.btn_save));
        waitForToast("验证码不能为空");
        assertEquals(mobile, UserHelper.get().getPhone());
        click(modify.findViewById(R.id.btn_get_code));
        // The button disabling itself shows that a code was requested for the new number, which
        // the server then holds.
        waitFor("countdown", () -> !modify.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) modify.findViewById(R.id.et_code)).setText(server.smsCode("13700009904"));
        click(modify.findViewById(R.id.btn_save));
        waitForToast("修改成功");
        // The record moves to the new number and keeps its nickname; nothing remains under the old
        // one.
        assertNull(server.user(mobile));
        assertEquals("用户0904", server.user("13700009904").get("nickname").getAsString());
        modify.finish();
        profile.finish();
        returnTo(main);
        assertEquals("13700009904", text(main.get(), R.id.tv_mobile));
    }

    @Test
    public void identityCheck() throws Exception {
        String mobile = register("13700000905");
        MainActivity main = openMeTab().get();
        UserProfileActivity profile = profile(main);
        waitFor("identity state", () -> "未认证".equals(content(profile, R.id.civ_id_card)));
        click(profile.findViewById(R.id.civ_id_card));
        AuthenticationActivity auth = next(profile, AuthenticationActivity.class);
        TextView commit = auth.findViewById(R.id.btn_commit);

        // The first step needs both ID sides. After the second picture, commit only switches to
        // the next step: the button reads 提交 and ll_two appears.
        click(commit);
        assertEquals("请选择身份证正反照", toast());
        // Four different sizes make each file distinct, so each served picture can be matched to
        // its own file.
        String[] files = {image(10, 10), image(20, 10), image(30, 10), image(40, 10)};
        click(auth.findViewById(R.id.iv_img1));
        pick(auth, files[0]);
        click(commit);
        assertEquals("请选择身份证正反照", toast());
        click(auth.findViewById(R.id.iv_img2));
        pick(auth, files[1]);
        click(commit);
        assertEquals("提交", commit.getText().toString());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.ll_two).getVisibility());

        click(commit);
        assertEquals("请选择驾驶证照片", toast());
        click(auth.findViewById(R.id.iv_driving_license));
        pick(auth, files[2]);
        click(auth.findViewById(R.id.iv_id_card));
        pick(auth, files[3]);
        click(commit);
        waitFor("finish screen", auth::isFinishing);
        AuthenticationFinishActivity finish = next(auth, AuthenticationFinishActivity.class);

        // After submission attestation is 0, and the profile shows that state as 审核中.
        assertEquals(0, server.user(mobile).get("attestation").getAsInt());
        JsonArray images = server.user(mobile).getAsJsonArray("id_images");
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(Files.readAllBytes(new File(files[i]).toPath()), served(images.get(i).getAsString()));
        }
        click(finish.findViewById(R.id.btn_back));
        assertTrue(finish.isFinishing());
        // Back from the finish screen only closes it.
        assertNull(shadowOf(finish).getNextStartedActivity());

        profile.finish();
        UserProfileActivity again = profile(main);
        waitFor("under review", () -> "审核中".equals(content(again, R.id.civ_id_card)));
        click(again.findViewById(R.id.civ_id_card));
        // While the check is under review, tapping the row opens nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void premiumOwnerButton() {
        // The VIP account gets only a toast. A new user gets a dialog whose first confirm turns it
        // into the service phone prompt, and the second confirm dials.
        login("13900000002", PASSWORD);
        click(openMeTab().get().findViewById(R.id.btn_zungui_chezhu));
        assertEquals("您已是尊贵车主", toast());

        register("13700000906");
        MainActivity main = openMeTab().get();
        click(main.findViewById(R.id.btn_zungui_chezhu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TwoButtonDialog);
        assertEquals("您还不是车主，请联系客服", text(dialog, R.id.tv_message));
        click(dialog.findViewById(R.id.btn_sure));
        waitFor("service phone", () -> dialog.isShowing()
                && "400-800-1234".equals(text(dialog, R.id.tv_message)));
        click(dialog.findViewById(R.id.btn_sure));
        assertDials(main, "400-800-1234");
    }

    /** Server failures on the profile's writes are shown to the user and change nothing. */
    @Test
    public void rejectedWritesAreShownAndChangeNothing() throws Exception {
        String mobile = register("13700000907");
        UserProfileActivity profile = profile(openMeTab().get());

        // an empty picture: the server refuses it, the avatar stays
        click(profile.findViewById(R.id.civ_avatar));
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_content)).getChildAt(2));
        // An empty file is refused by the server. Both the server cover and the local avatar stay
        // as the empty string a new user has.
        pick(profile, File.createTempFile("empty", ".jpg").getPath());
        waitForToast("请选择图片");
        assertEquals("", server.user(mobile).get("user_cover").getAsString());
        assertEquals("", UserHelper.get().getAvatar());

        // a number that another user has: the server's message, the local number stays
        click(profile.findViewById(R.id.civ_mobile));
        ModifyPhoneActivity modify = next(profile, ModifyPhoneActivity.class);
        ((EditText) modify.findViewById(R.id.et_mobile)).setText(USER);
        click(modify.findViewById(R.id.btn_save));
        waitForToast("该手机号已被使用");
        assertEquals(mobile, UserHelper.get().getPhone());
        modify.finish();

        // identity photos that fail to upload: no submission, the screen stays
        click(profile.findViewById(R.id.civ_id_card));
        AuthenticationActivity auth = next(profile, AuthenticationActivity.class);
        click(auth.findViewById(R.id.iv_img1));
        pick(auth, image(8, 8));
        click(auth.findViewById(R.id.iv_img2));
        pick(auth, image(8, 8));
        click(auth.findViewById(R.id.btn_commit));
        click(auth.findViewById(R.id.iv_driving_license));
        pick(auth, image(8, 8));
        click(auth.findViewById(R.id.iv_id_card));
        // The fourth picture is empty, so its upload fails and nothing is submitted. attestation
        // stays 2, unlike the 0 that identityCheck sees after a successful submission.
        pick(auth, File.createTempFile("empty", ".jpg").getPath());
        click(auth.findViewById(R.id.btn_commit));
        waitForToast("上传失败");
        assertFalse(auth.isFinishing());
        assertEquals(2, server.user(mobile).get("attestation").getAsInt());
    }

    // ---- helpers ----

    private static UserProfileActivity profile(MainActivity main) {
        // Tapping the user area starts the profile screen, which is taken as the next started
        // activity.
        click(main.findViewById(R.id.area_user));
        return next(main, UserProfileActivity.class);
    }

    private static String content(Activity activity, int itemId) {
        // Each profile row holds its value in a child with id content.
        return ((TextView) activity.findViewById(itemId).findViewById(R.id.content)).getText().toString();
    }

    /** Glide's latest request on the view (its tag) has loaded its picture. */
    private static boolean shows(ImageView view) {
        // Glide stores its Request as the view's tag. Before any load the tag is null, and the
        // answer is false until the latest request completes.
        Request request = (Request) view.getTag();
        return request != null && request.isComplete();
    }

    /** Registers through HttpApi with the code the server sent, then logs in. */
    private static String register(String mobile) {
        // Registers with an empty inviter code, then logs in with the shared password.
        login(register(mobile, ""), PASSWORD);
        return mobile;
    }

    private static String image(int width, int height) throws Exception {
        File file = File.createTempFile("pick", ".png");
        // A new BufferedImage is all black. Only the size varies between calls.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read answers -1, which ends the loop, and collects every chunk so the
            // whole served file is compared.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
