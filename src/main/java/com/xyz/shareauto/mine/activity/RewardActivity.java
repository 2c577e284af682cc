/*
 * Invitation screen that shows a QR code and an invitation code, shares a link, and shows the
 * reward rules. init chains the reward and about-us requests and sorts each emitted response by
 * its type. The first response fills the QR image and code, and the second stores the share URL.
 * The rules are fetched only on the first title-bar tap and cached in mGetRewardBean. The share
 * button opens ShareDialog, whose type code picks the platform for umShare.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.licheedev.myutils.LogPlus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.AboutUsBean;
import com.xyz.shareauto.http.bean.RewardMechanismBean;
import com.xyz.shareauto.http.bean.UserGuideBean;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RewardActivity extends BaseActivity {
    /**
     * Null until getRewar succeeds; after that the title-bar button shows the rules without
     * another request.
     */
    private RewardMechanismBean mGetRewardBean;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_invitation_code)
    TextView mTvInvitationCode;
    @BindView(R.id.btn_enter_invitation)
    TextView mBtnEnterInvitation;

    @BindView(R.id.state_view)
    MultiStateView mStateView;
    @BindView(R.id.tv_invitation)
    TextView mTvInvitation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reword;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(v -> {
            if (mGetRewardBean == null) {
                getRewar();
            } else {
                showDialog();
            }

        });
        // The retry button in the error view reloads both requests through init().
        mStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state again before the retry, since init itself never sets it.
                mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                init();
            }
        });

        init();
    }

    /**
     * Needs mGetRewardBean to be non-null; both callers guarantee this, from the cached branch or
     * from getRewar's success.
     */
    private void showDialog() {
        new OneButtonDialog(this)
                .setTitle("活动规则")
                .setMessageText(mGetRewardBean.getData().getReward_mechanism())
                .setButton("确定")
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish a share that returns from another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sharing needs the URL from the aboutUs response. Until mAboutUsBean is set, a share tap does
     * nothing.
     */
    private void umShare(SHARE_MEDIA platform, String shareContent) {
        UMImage image = new UMImage(this, R.drawable.ic_logo);//资源文件
        if (mAboutUsBean != null) {
            UMWeb web = new UMWeb(mAboutUsBean.getData().getUrl());
            web.setTitle("益民出行");//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareContent);//描述
            // The callbacks only log the platform name with a suffix, 1 start, 2 result, 3 error
            // and 4 cancel; no toast is shown.
            new ShareAction(this)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            LogPlus.e(share_media.getName() + "1");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogPlus.e(share_media.getName() + "2");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogPlus.e(share_media.getName() + "3");
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            LogPlus.e(share_media.getName() + "4");
                        }
                    })
                    .share();
        }
    }

    /**
     * Holds the about-us response that umShare reads for the link URL.
     */
    private AboutUsBean mAboutUsBean;

    private void init() {
        // concat subscribes to aboutUs only after reward completes, so an error in reward ends the
        // stream before aboutUs runs. Either failure shows the error state.
        Observable.concat(HttpApi.get().reward(), HttpApi.get().aboutUs())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        if (o instanceof UserGuideBean) {
                            // Only the AboutUsBean branch below assigns mAboutUsBean.
                            UserGuideBean dataBean = (UserGuideBean) o;
                            // The QR code is encoded only for a non-empty value, at the image_300
                            // size in color_333. Because of observeOn, encoding runs on the main
                            // thread.
                            if (!TextUtils.isEmpty(dataBean.getData().getLang_value())) {
                                dataBean.getData().setBitmap(QRCodeEncoder.syncEncodeQRCode(dataBean.getData().getLang_value(), getResources().getDimensionPixelSize(R.dimen.image_300), getResources().getColor(R.color.color_333)));
                            }
                            mIvQrCode.setImageBitmap(dataBean.getData().getBitmap());
                            mTvInvitationCode.setText(dataBean.getData().getLang_value());
                            // Only the first response switches to content; the about-us response
                            // arrives silently.
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else if (o instanceof AboutUsBean) {
                            mAboutUsBean = (AboutUsBean) o;
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });

    }

    private void getRewar() {
        // Fetches the rules behind a waiting dialog that shows on subscribe and closes in
        // doFinally. On success it caches and shows them; on failure it shows the server message.
        HttpApi.get()
                .getReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(() -> dismissWaitingDialog())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<RewardMechanismBean>() {
                    @Override
                    public void onSuccess(RewardMechanismBean rewardMechanismBean) {
                        mGetRewardBean = rewardMechanismBean;
                        showDialog();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }

    @OnClick({R.id.btn_enter_invitation, R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enter_invitation:

                new ShareDialog(this, type -> {
                    // Type codes 1 to 4 map to WeChat Moments, WeChat, QQ and Qzone; 5 shows a
                    // toast; any other value is ignored. Each share uses the same fixed
                    // description text.
                    switch (type) {
                        case 5:
                            showOneToast("暂未开通");
                            break;
                        case 4:
                            umShare(SHARE_MEDIA.QZONE, "测试");
                            break;
                        case 3:
                            umShare(SHARE_MEDIA.QQ, "测试");
                            break;
                        case 2:
                            umShare(SHARE_MEDIA.WEIXIN, "测试");
                            break;
                        case 1:
                            umShare(SHARE_MEDIA.WEIXIN_CIRCLE, "测试");
                            break;
                    }
                }).show();
                break;
            case R.id.tv_invitation:
                startActivity(InvitationInfoActivity.class);
                break;
        }
    }
}
