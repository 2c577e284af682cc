/*
 * Shows the signed-in user's avatar, nickname, phone and identity verification state, and sends
 * taps on the four rows to an image picker or to the matching editing screen. The rows are filled
 * from the cached values in UserHelper when the screen is created and again in onRestart, so
 * changes made while it was stopped appear on return. Alongside that, onCreate asks the server for
 * the user record only to update the cached attestation code and the ID-card row. A new avatar
 * goes picker, then onActivityResult, then uploadAvatar. uploadAvatar uploads the file, writes the
 * returned URL into the user record, and on success caches both the local path and the URL before
 * redrawing.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rx.RxUtil;

import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.EditUserBean;
import com.xyz.shareauto.http.bean.GetUserBean;
import com.xyz.shareauto.http.bean.UploadBean;
import com.xyz.shareauto.utils.ImagePickerHelper;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.utils.cache.Cache;
import com.xyz.shareauto.utils.glide.GlideUtil;
import com.xyz.shareauto.widget.CommonItemView;
import com.xyz.shareauto.widget.dialog.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/**
 * <pre>
 *     desc  : 个人资料
 * </pre>
 */
public class UserProfileActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.civ_avatar)
    CommonItemView mCivAvatar;
    @BindView(R.id.civ_nickname)
    CommonItemView mCivNickname;
    @BindView(R.id.civ_mobile)
    CommonItemView mCivMobile;
    @BindView(R.id.civ_id_card)
    CommonItemView mCivIdCard;
    /**
     * Shared user cache. All display values are read from it, and the server results in this
     * screen are written back into it.
     */
    private UserHelper mUserHelper;
    private GlideUtil mGlideUtil;

    /**
     * The two request codes only need to differ from other requests. onActivityResult handles both
     * the same way.
     */
    public static final int REQUEST_TAKE_PHOTO = 233;
    public static final int REQUEST_GET_PIC = 234;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserHelper = UserHelper.get();
        mGlideUtil = new GlideUtil(this);

        mTitleBar.leftExit(this);

        // The request is tied to ActivityEvent.DESTROY through RxLifecycle, so its callbacks are
        // not delivered after the activity is destroyed. loadUserData below has already shown the
        // cached state by the time this result arrives.
        HttpApi.get().rxGetUser()
                .compose(RxUtil.rxIoMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<GetUserBean>() {
                    @Override
                    public void onSuccess(GetUserBean bean) {
                        // The cache is updated before the row so that a later loadUserData or
                        // checkPerson sees the server's value.
                        mUserHelper.setAttestation(bean.data.attestation);
                        showAttestation(bean.data.attestation);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                    }
                });

        loadUserData();
    }

    /**
     * Maps the attestation code to row text: -1 rejected, 0 under review, 1 approved, 2 not
     * verified. Any other code leaves the row's current text in place.
     */
    private void showAttestation(int attestation) {
        switch (attestation) {
            case -1:
                mCivIdCard.setContent("审核不通过");
                break;
            case 0:
                mCivIdCard.setContent("审核中");
                break;
            case 1:
                mCivIdCard.setContent("审核通过");
                break;
            case 2:
                mCivIdCard.setContent("未认证");
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-reads the cache after returning from a stopped state, so a nickname or phone changed
        // in another screen is redrawn.
        loadUserData();
    }

    @OnClick({R.id.civ_avatar, R.id.civ_nickname, R.id.civ_mobile, R.id.civ_id_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar:
                showSelectImageDialog();
                break;
            case R.id.civ_nickname:
                startActivity(ModifyNicknameActivity.class);
                break;
            case R.id.civ_mobile:
                startActivity(ModifyPhoneActivity.class);
                break;
            case R.id.civ_id_card:
                checkPerson();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GET_PIC:
            case REQUEST_TAKE_PHOTO:
                ImageItem item = ImagePickerHelper.getSingle(data);
                if (item != null) {
                    uploadAvatar(item.path);
                }
                break;
        }
    }

    private void loadUserData() {
        // The avatar is drawn from the remote URL or the locally stored path, with
        // ic_default_avatar as the fallback image.
        mGlideUtil.loadCircleUrlOrLocal(mIvAvatar, mUserHelper.getAvatar(), mUserHelper.getLocalAvatar(), R.mipmap.ic_default_avatar);
        mCivNickname.setContent(mUserHelper.getNickname());
        mCivMobile.setContent(mUserHelper.getPhone());
        showAttestation(mUserHelper.getAttestation());
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        showWaitingDialog(R.string.shangchuantouxiang, false);
        // A mutable holder is used because the anonymous classes below can only capture
        // effectively final locals. It carries the uploaded URL from the flatMap step to
        // onSuccess.
        Cache<String> urlCache = new Cache<>();

        // The second request starts only after the upload emits. It changes only the avatar URL,
        // and the other three edit fields are passed as null.
        HttpApi.get().rxUpload(path)
                .flatMap(new Function<UploadBean, ObservableSource<EditUserBean>>() {
                    @Override
                    public ObservableSource<EditUserBean> apply(UploadBean bean) throws Exception {
                        urlCache.setCache(bean.data.img);
                        return HttpApi.get().rxEditUser(urlCache.getCache(), null, null, null);
                    }
                })
                .compose(RxUtil.rxIoMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissWaitingDialog();
                    }
                })
                .subscribe(new OkObserver<EditUserBean>() {
                    @Override
                    public void onSuccess(EditUserBean bean) {
                        // The cache is written only after both requests succeed. loadUserData then
                        // reads the new values from it.
                        UserHelper.get().setLocalAvatar(path);
                        UserHelper.get().saveAvatar(urlCache.getCache());

                        loadUserData();
                        showToast(R.string.caozuochenggong);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showToast(msg);
                    }
                });

    }

    private void showSelectImageDialog() {
        // Item order sets the position in onClick: 0 takes a photo, 1 picks from the album.
        // ImagePickerHelper.avatar() runs before either choice.
        ActionSheetDialog.newBuilder(getActivity())
                .addItem(R.string.paizhao)
                .addItem(R.string.congxiangcexuanze)
                .setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        ImagePickerHelper.avatar();
                        switch (position) {
                            case 0: // 第一个
                                ImagePickerHelper.takePhoto(getActivity(), REQUEST_TAKE_PHOTO);
                                break;
                            case 1: // 第二个
                                ImagePickerHelper.selectPicture(getActivity(), REQUEST_GET_PIC);
                                break;
                        }
                    }
                })
                .show();
    }


    /**
     * Codes -1, 2 or any other value open AuthenticationActivity with false. Codes 0 and 1 make
     * the tap do nothing. Example: a cached attestation of 2 opens the screen, while 1 ignores the
     * tap.
     */
    private void checkPerson() {
        // 审核中或审核通过时不可重新认证
        if (mUserHelper.getAttestation() != 0 && mUserHelper.getAttestation() != 1) {
            Intent intent = AuthenticationActivity.newIntent(this, false);
            startActivity(intent);
        }
    }

}
