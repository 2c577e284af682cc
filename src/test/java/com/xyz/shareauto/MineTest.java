/*
 * Robolectric tests that drive the screens behind the "me" tab and check what they show against
 * the test `server` and the app's own state. Most tests follow the same path: register or log in a
 * user, open a tab item with `open`, wait with `waitFor` for the asynchronous load, then read
 * rows, dialogs and toasts. Users must be registered before `login` or `rewardCode` is used for
 * them. `answer` stands in for the image picker, and the shadow dialog and toast records are read
 * through helpers on `AppTestBase`. Some tests also change shared state: the session token, the
 * installed version name, and files in the cache directory.
 */
package com.xyz.shareauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcsharemodule.ShareDialog;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kennyc.view.MultiStateView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.mine.activity.AboutUsActivity;
import com.xyz.shareauto.mine.activity.CommonProblemActivity;
import com.xyz.shareauto.mine.activity.CommonProblemInfoActivity;
import com.xyz.shareauto.mine.activity.GuideActivity;
import com.xyz.shareauto.mine.activity.GuideActivityList;
import com.xyz.shareauto.mine.activity.IllegalRecordActivity;
import com.xyz.shareauto.mine.activity.InvitationCodeActivity;
import com.xyz.shareauto.mine.activity.InvitationInfoActivity;
import com.xyz.shareauto.mine.activity.MessageActivity;
import com.xyz.shareauto.mine.activity.MessageDetailActivity;
import com.xyz.shareauto.mine.activity.ReportActivity;
import com.xyz.shareauto.mine.activity.RewardActivity;
import com.xyz.shareauto.mine.activity.SettingActivity;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.widget.CommonItemView;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The "me" menu: messages, violations, feedback, guides, FAQ, invitations, service and settings. */
public class MineTest extends AppTestBase {

    /** Logs in and opens the "me" tab. */
    private static MainActivity mine(String mobile) {
        // Logging in comes first, so the tab opens for this mobile number rather than for whoever
        // was logged in before.
        login(mobile, PASSWORD);
        return openMeTab().get();
    }

    /** The screen that the "me" tab's item opens. */
    private static <T extends Activity> T open(String mobile, int item, Class<T> cls) {
        // The item is a view id on the main activity; `next` hands back the screen that the click
        // started, typed as `cls`.
        MainActivity main = mine(mobile);
        click(main.findViewById(item));
        return next(main, cls);
    }

    /**
     * Reads the code from the server's record for the user, so the user must already be
     * registered; Gson's `get` gives null for a missing member, and `getAsString` would then
     * throw.
     */
    private static String rewardCode(String mobile) {
        return server.user(mobile).get("reward_code").getAsString();
    }

    /**
     * Writes `n` tiny files named photo0.jpg and up into the app cache directory, overwriting
     * files left by earlier calls. The third byte is the index, so each file's content differs.
     * Only `path` is set on each `ImageItem`.
     */
    private static ArrayList<ImageItem> photos(int n) throws IOException {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i, (byte) 0xFF, (byte) 0xD9});
            ImageItem item = new ImageItem();
            item.path = f.getPath();
            items.add(item);
        }
        return items;
    }

    /** The picker (or its preview) answers the screen that started it. */
    private static void answer(Activity activity, Class<?> picker, int resultCode, String key, ArrayList<ImageItem> items) {
        // `getNextStartedActivity` removes the intent from the queue, so each click that opens a
        // picker needs exactly one `answer`. Checking the class name catches a click that opened
        // the grid when the preview was expected, or the other way round.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(picker.getName(), request.getComponent().getClassName());
        // Delivers `items` under `key` with `resultCode` to the screen, as the picker would have
        // done on returning.
        shadowOf(activity).receiveResult(request, resultCode, new Intent().putExtra(key, items));
    }

    @Test
    public void messagesPageAndDetailMarksRead() {
        // This user registers with an empty code, and the ten users below register with its reward
        // code.
        String me = "13610000100";
        register(me, "");
        // `%02d` makes the numbers 13610000101 to 13610000110, which are the users 0101 to 0110
        // that the notices name.
        for (int i = 1; i <= 10; i++) {
            register("136100001" + String.format("%02d", i), rewardCode(me));
        }
        MessageActivity messages = open(me, R.id.civ_xiaoxi, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = messages.findViewById(R.id.refresh_layout);
        waitFor("page 1", () -> itemCount(list) == 10);
        // The load-more that follows must still add exactly the eleventh row, so `failedLoadMore`
        // must leave the count at ten.
        failedLoadMore(refresh);
        assertTrue(loadMore(refresh, list));
        assertEquals(11, itemCount(list));
        assertEquals("系统消息", text(row(list, 10), R.id.tv_title));
        // This second load succeeds but adds nothing, since the count stays at 11: the page came
        // back empty.
        assertTrue(loadMore(refresh, list));
        assertEquals(11, itemCount(list));
        assertFalse("an empty page ends the list", refresh.autoLoadMore());

        // The newest notice, for user 0110, is at the top, so the list runs newest first.
        View first = row(list, 0);
        assertEquals("个人通知", text(first, R.id.tv_title));
        assertTrue(text(first, R.id.tv_content).contains("用户0110已注册"));
        // A disabled state icon marks the row as unread; it must be enabled after the detail
        // screen has been seen.
        assertFalse(first.findViewById(R.id.iv_msg_state).isEnabled());
        click(first);
        MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_content).contains("用户0110已注册"));
        assertEquals("消息详情", title(detail, R.id.titleBar));
        detail.finish();
        // The result is handed back by hand here, because finishing `detail` does not deliver it
        // to `messages` in this test. Without this step, row 0 would stay marked unread.
        shadowOf(messages).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(row(list, 0).findViewById(R.id.iv_msg_state).isEnabled());
    }

    @Test
    public void violationsPageAndHandlingCallsService() {
        // `USER` is the seeded account, which has two violation records.
        IllegalRecordActivity records = open(USER, R.id.civ_weizhang, IllegalRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_layout);
        waitFor("page 1", () -> itemCount(list) == 2);
        assertTrue(loadMore(refresh, list));
        assertFalse("an empty page ends the list", refresh.autoLoadMore());

        View handled = row(list, 0);
        assertEquals("已处理", text(handled, R.id.tv_status));
        assertEquals("违规停车", text(handled, R.id.tv_behavior));
        // A handled record shows no dialog: the latest dialog must be the same instance before and
        // after the tap.
        Dialog before = ShadowDialog.getLatestDialog();
        click(handled.findViewById(R.id.tv_status));
        assertSame(before, ShadowDialog.getLatestDialog());

        View open = row(list, 1);
        assertEquals("去处理", text(open, R.id.tv_status));
        assertEquals("￥200.00", text(open, R.id.tv_money));
        assertEquals("浙AD10001", text(open, R.id.tv_car_plate_number));
        click(open.findViewById(R.id.tv_status));
        // The open record's status tap shows the service number, and the confirm button dials it.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", text(call, R.id.tv_message));
        click(call.findViewById(R.id.btn_sure));
        assertDials(records, "400-800-1234");
    }

    @Test
    public void feedbackWithFourPhotosReachesServer() throws Exception {
        ReportActivity report = open(USER, R.id.civ_fankui, ReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_reasons);
        // Five reasons load. Selecting row 1 is what sends `feed_typeid` "2" further down.
        waitFor("reasons", () -> itemCount(reasons) == 5);
        click(row(reasons, 1));
        assertTrue(row(reasons, 1).findViewById(R.id.tv_title).isSelected());
        ((EditText) report.findViewById(R.id.et_car_no)).setText("浙AD10003");
        ((EditText) report.findViewById(R.id.et_comment)).setText("左后门有划痕");
        RecyclerView grid = report.findViewById(R.id.rv_paper_content);
        // Cell 0 is the add cell while no photo has been picked, so tapping it opens the grid
        // picker.
        click(row(grid, 0).findViewById(R.id.item_pic_select_img_iv));
        answer(report, ImageGridActivity.class, ImagePicker.RESULT_CODE_ITEMS, ImagePicker.EXTRA_RESULT_ITEMS, photos(4));
        assertEquals("four photos leave no add cell", 4, itemCount(grid));

        // The title bar's right text acts as the submit button.
        click(((TitleBar) report.findViewById(R.id.titleBar)).rightText);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(report.isFinishing());
        JsonArray feeds = server.feeds();
        // `feeds` keeps earlier submissions too, so the last entry is the one just sent.
        JsonObject feed = feeds.get(feeds.size() - 1).getAsJsonObject();
        assertEquals("浙AD10003", feed.get("car_number").getAsString());
        assertEquals("左后门有划痕", feed.get("memo").getAsString());
        assertEquals("2", feed.get("feed_typeid").getAsString());
        assertEquals(4, feed.getAsJsonArray("pics").size());
    }

    @Test
    public void feedbackNeedsPlateAndPhoto() throws Exception {
        ReportActivity report = open(USER, R.id.civ_fankui, ReportActivity.class);
        waitFor("reasons", () -> itemCount(report.findViewById(R.id.rv_reasons)) == 5);
        // A fresh screen with no plate and no photo shows the validation order: plate first, then
        // photo.
        TextView submit = ((TitleBar) report.findViewById(R.id.titleBar)).rightText;
        click(submit);
        assertEquals("请输入车牌号", toast());
        ((EditText) report.findViewById(R.id.et_car_no)).setText("浙AD10003");
        click(submit);
        assertEquals("请选择图片", toast());

        // a photo picked, then deleted in the preview, leaves none
        RecyclerView grid = report.findViewById(R.id.rv_paper_content);
        click(row(grid, 0).findViewById(R.id.item_pic_select_img_iv));
        answer(report, ImageGridActivity.class, ImagePicker.RESULT_CODE_ITEMS, ImagePicker.EXTRA_RESULT_ITEMS, photos(1));
        // One photo gives two cells, the photo and the add cell; compare four photos, which give
        // four cells.
        assertEquals(2, itemCount(grid));
        // Tapping a picked photo opens the preview rather than the grid. Answering with an empty
        // list under the back code removes the photo, which leaves only the add cell.
        click(row(grid, 0).findViewById(R.id.item_pic_select_img_iv));
        answer(report, ImagePreviewDelActivity.class, ImagePicker.RESULT_CODE_BACK, ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<>());
        assertEquals(1, itemCount(grid));
        // The same toast text was already shown above, so resetting ensures `toast()` reads one
        // raised by this submit.
        ShadowToast.reset();
        click(submit);
        assertEquals("请选择图片", toast());
        assertFalse(report.isFinishing());
    }

    @Test
    public void guidesAndOneGuide() {
        GuideActivityList guides = open(USER, R.id.civ_zhinan, GuideActivityList.class);
        RecyclerView list = guides.findViewById(R.id.recycler);
        // Three guides load. The title of the guide opened from row 1 must match that row's entry.
        waitFor("guides", () -> itemCount(list) == 3);
        assertEquals("如何还车", text(row(list, 2), R.id.tv_name));
        click(row(list, 1));
        GuideActivity guide = next(guides, GuideActivity.class);
        waitFor("guide", () -> text(guide, R.id.tv_content).contains("开门即开始计费"));
        assertEquals("如何开门取车", title(guide, R.id.title));
    }

    @Test
    public void faqAndOneAnswer() {
        CommonProblemActivity faq = open(USER, R.id.civ_wenti, CommonProblemActivity.class);
        RecyclerView list = faq.findViewById(R.id.recycler);
        // Four questions load; row 1 opens the answer whose title is that question.
        waitFor("questions", () -> itemCount(list) == 4);
        click(row(list, 1));
        CommonProblemInfoActivity answer = next(faq, CommonProblemInfoActivity.class);
        waitFor("answer", () -> text(answer, R.id.tv_content).contains("订单将自动取消"));
        assertEquals("预约超时会怎样？", title(answer, R.id.title));
    }

    @Test
    public void invitationCodeQrRulesAndShare() throws Exception {
        RewardActivity reward = open(USER, R.id.civ_jiangli, RewardActivity.class);
        // `SEED01` is the seeded user's invitation code, which is shown once the load finishes.
        waitFor("my code", () -> "SEED01".equals(text(reward, R.id.tv_invitation_code)));
        // The QR image is read back as pixels and decoded with ZXing, so the test checks the
        // encoded text rather than just that an image is present.
        Bitmap qr = ((BitmapDrawable) ((ImageView) reward.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        // The `PURE_BARCODE` hint tells the reader that the image holds only the code, which
        // spares it from searching the image for a barcode.
        assertEquals("SEED01", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        click(((TitleBar) reward.findViewById(R.id.titleBar)).rightText);
        // The rules dialog comes up after a load, so the test waits until it is a
        // `OneButtonDialog` instead of reading the latest dialog at once.
        waitFor("rules", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("活动规则", text(rules, R.id.tv_title));
        assertTrue(text(rules, R.id.tv_message).contains("邀请码注册成功"));
        click(rules.findViewById(R.id.btn_sure));

        // the link to share comes from aboutUs, loaded after the code
        waitFor("share link", () -> field(reward, "mAboutUsBean") != null);
        // Each item tap is made on a share sheet just opened from the invite button, and the sheet
        // is opened again for the second item.
        click(reward.findViewById(R.id.btn_enter_invitation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wb));
        assertEquals("暂未开通", toast());
        click(reward.findViewById(R.id.btn_enter_invitation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pyq));
        // The moments share is only seen through the log output, so the test waits for a log
        // message containing the reported tag.
        waitFor("share reported", () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("wxtimeline2")));
    }

    /**
     * Reads a private field by reflection. `getDeclaredField` searches only the object's own
     * class, so an inherited field is not found, and any reflection failure becomes an
     * `AssertionError` that fails the test.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void invitedUsersAfterOneRegisteredWithMyCode() {
        String me = "13610000200";
        register(me, "");
        // Exactly one user registers with this user's code, which gives the count "1人" and a
        // single row.
        register("13610000201", rewardCode(me));
        RewardActivity reward = open(me, R.id.civ_jiangli, RewardActivity.class);
        click(reward.findViewById(R.id.tv_invitation));
        InvitationInfoActivity info = next(reward, InvitationInfoActivity.class);
        waitFor("count", () -> "1人".equals(text(info, R.id.tv_count)));
        View row = row(info.findViewById(R.id.recycler), 0);
        assertEquals("用户0201", text(row, R.id.tv_nickname));
        assertEquals("完成", text(row, R.id.tv_state));
        // The row shows today's registration date, so only its yyyy-MM-dd shape is checked.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void redeemRewardCode() {
        // Neither user used a code when registering, so the first user to redeem one is still
        // allowed to.
        String friend = "13610000300", me = "13610000301";
        register(friend, "");
        register(me, "");
        login(me, PASSWORD);
        InvitationCodeActivity redeem = start(InvitationCodeActivity.class);
        EditText code = redeem.findViewById(R.id.et_invitation_code);
        // Submitting with an empty field must be refused with a prompt before anything is sent.
        click(redeem.findViewById(R.id.btn_commit));
        assertEquals("请输入奖励码", toast());
        code.setText(rewardCode(friend));
        click(redeem.findViewById(R.id.btn_commit));
        waitForToast("兑换成功");
        // A successful redemption clears the field, and the server records the friend's id as
        // `invited_by`.
        assertEquals("", code.getText().toString());
        assertEquals(server.user(friend).get("id"), server.user(me).get("invited_by"));
    }

    @Test
    public void redeemRefusalsKeepTheCode() {
        String me = "13610000400";
        register(me, "");
        register("13610000401", "");
        login(me, PASSWORD);
        InvitationCodeActivity redeem = start(InvitationCodeActivity.class);
        EditText code = redeem.findViewById(R.id.et_invitation_code);
        // The order matters: own code, then an unknown code, then a valid code, which succeeds.
        // After that, `SEED02` is refused only because a code has already been used.
        String[][] cases = {{rewardCode(me), "不能使用自己的邀请码"}, {"NOSUCH", "邀请码不存在"},
                {rewardCode("13610000401"), "兑换成功"}, {"SEED02", "您已使用过邀请码"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            click(redeem.findViewById(R.id.btn_commit));
            waitForToast(c[1]);
            // Only a success clears the field; each refusal leaves the typed code in place so it
            // can be edited.
            assertEquals(c[1].equals("兑换成功") ? "" : c[0], code.getText().toString());
        }
    }

    @Test
    public void rewardErrorViewRetries() {
        MainActivity main = mine(USER);
        // The real token is saved and replaced so that the reward load fails and the error view
        // shows.
        String token = UserHelper.get().getToken();
        UserHelper.get().setToken("expired");
        click(main.findViewById(R.id.civ_jiangli));
        RewardActivity reward = next(main, RewardActivity.class);
        MultiStateView state = reward.findViewById(R.id.state_view);
        waitFor("error view", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        // The token is restored before retry, so the retry's load succeeds and the content view
        // returns.
        UserHelper.get().setToken(token);
        click(state.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry));
        waitFor("my code", () -> "SEED01".equals(text(reward, R.id.tv_invitation_code)));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
    }

    @Test
    public void callCustomerService() {
        MainActivity main = mine(USER);
        click(main.findViewById(R.id.civ_kefu));
        waitFor("service dialog", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", text(dialog, R.id.tv_message));
        click(dialog.findViewById(R.id.btn_sure));
        assertDials(main, "400-800-1234");
    }

    @Test
    public void settingsVersionCacheUpToDateAndAboutUs() throws Exception {
        // The directory written below is Glide's default disk cache name, so the settings screen
        // counts it.
        Glide.tearDown(); // a static: it may still hold an earlier test's cache directory
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        File image = new File(cache, "cached.0");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // 4096 bytes are enough to make the shown size differ from "0KB" before clearing.
            out.write(new byte[4096]);
        }
        SettingActivity settings = open(USER, R.id.civ_shezhi, SettingActivity.class);
        CommonItemView clear = settings.findViewById(R.id.civ_clear_cache), update = settings.findViewById(R.id.civ_update);
        assertNotEquals("0KB", clear.getContentText());
        assertEquals("V1.0.1", update.getContentText());
        click(clear);
        // The label reads "0KB" as soon as the item is tapped, while the file itself is deleted
        // later; hence the wait below.
        assertEquals("0KB", clear.getContentText());
        waitFor("cache cleared", () -> !image.exists());

        // The installed version here is 1.0.1, as shown by `update`, so the check reports that the
        // app is already up to date.
        click(update);
        waitForToast("已是最新版本");
        assertEquals("已是最新版本", update.getContentText());

        click(settings.findViewById(R.id.civ_about_us));
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        waitFor("about us", () -> text(about, R.id.tv_content).contains("当前版本：V1.0.1"));
        assertEquals("关于我们", title(about, R.id.titleBar));
    }

    @Test
    public void updateToNewerVersionDownloadsWithProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed version name to 1.0.0 makes the update check offer a newer
        // release, so the dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        SettingActivity settings = open(USER, R.id.civ_shezhi, SettingActivity.class);
        click(settings.findViewById(R.id.civ_update));
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, android.R.id.message).startsWith("更新内容：1. 优化地图找车体验"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // A one-cell array lets the polling lambda keep the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] install = {null};
        waitFor("installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        File apk = new File(install[0].getData().getPath());
        assertEquals("shareauto.apk", apk.getName());
        // Reading the first byte proves that the downloaded file has content, not just a name.
        assertEquals('P', Files.readAllBytes(apk.toPath())[0]);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // A finished download leaves the progress dialog at 100 and no longer showing.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    /** The in-house share sheet as the README shows it: the default items, the tapped one and the tag. */
    @Test
    public void shareModuleSheetHandsOnItemAndTag() {
        // A bare `Activity` is enough to host the sheet, so no login or tab is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] picked = {null};
        // The listener writes media, position and tag into one string, so a single comparison
        // checks all three.
        ShareDialog sheet = ShareDialog.newBuilder(activity)
                .setShareItemListener((dialog, item, position, tag) -> picked[0] = item.getShareMedia() + " " + position + " " + tag)
                .build();
        sheet.show("邀请有奖");
        RecyclerView items = sheet.findViewById(R.id.recycler_view);
        // Five default items are shown. Tapping row 1 with the tag passed to `show` gives
        // "wxtimeline 1 邀请有奖".
        assertEquals(5, itemCount(items));
        assertEquals("朋友圈", text(row(items, 1), R.id.tv_title));
        click(row(items, 1));
        assertEquals("wxtimeline 1 邀请有奖", picked[0]);
    }
}
