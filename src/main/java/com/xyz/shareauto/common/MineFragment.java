/*
 * Shows the user's profile area and a list of entries that open other screens, and offers a call
 * to customer service. onResume refreshes the avatar, nickname and phone from UserHelper each time
 * the fragment resumes. The service number is fetched on demand and kept in servicePhoneBean, so
 * later taps reuse it without a request. One TwoButtonDialog, made in onCreateView, is
 * reconfigured by both dialog methods, so each show replaces the previous text and sure listener.
 */
package com.xyz.shareauto.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseFragment;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.ServicePhoneBean;
import com.xyz.shareauto.mine.activity.CommonProblemActivity;
import com.xyz.shareauto.mine.activity.GuideActivityList;
import com.xyz.shareauto.mine.activity.IllegalRecordActivity;
import com.xyz.shareauto.mine.activity.MessageActivity;
import com.xyz.shareauto.mine.activity.MyItineraryActivity;
import com.xyz.shareauto.mine.activity.ReportActivity;
import com.xyz.shareauto.mine.activity.RewardActivity;
import com.xyz.shareauto.mine.activity.SettingActivity;
import com.xyz.shareauto.mine.activity.profile.UserProfileActivity;
import com.xyz.shareauto.mine.activity.wallet.MyWalletActivity;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.utils.glide.GlideUtil;
import com.xyz.shareauto.widget.CommonItemView;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends BaseFragment {

    @BindView(R.id.civ_jiangli)
    CommonItemView mCivJiangli;
    @BindView(R.id.civ_xiaoxi)
    CommonItemView mCivXiaoxi;
    @BindView(R.id.civ_xingcheng)
    CommonItemView mCivXingcheng;
    @BindView(R.id.civ_zhinan)
    CommonItemView mCivZhinan;
    @BindView(R.id.civ_kefu)
    CommonItemView mCivKefu;
    @BindView(R.id.civ_shezhi)
    CommonItemView mCivShezhi;
    @BindView(R.id.civ_fankui)
    CommonItemView mCivFankui;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.area_user)
    RelativeLayout mAreaUser;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.civ_weizhang)
    CommonItemView mCivWeizhang;
    @BindView(R.id.civ_qianbao)
    CommonItemView mCivQianbao;
    @BindView(R.id.btn_zungui_chezhu)
    TextView mBtnZunguiChezhu;
    private GlideUtil mGlideUtil;
    /**
     * Taken once, when the fragment is constructed; every user field shown here is read from it.
     */
    UserHelper mUserHelper = UserHelper.get();

    /**
     * Created in onCreateView and shared by showServiceDialog and showNotDriverDialog, so it must
     * exist before any click handler runs.
     */
    private TwoButtonDialog mTwoButtonDialog;
    /**
     * Null until the first successful fetch, and kept after that, so later taps on the service
     * entries skip the network when it holds at least one number.
     */
    private ServicePhoneBean servicePhoneBean;

    public static MineFragment newInstance() {
        // The arguments are an empty Bundle; nothing is read from them here.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The shared dialog is made once for each view creation, so a recreated view gets a new
        // dialog.
        mTwoButtonDialog = new TwoButtonDialog(_mActivity);
        return inflate;
    }

    private void getServer() {
        // Bound to DESTROY_VIEW, so the callbacks stop once the view is torn down. The waiting
        // dialog opens on subscribe, and doFinally closes it on success, failure or disposal.
        HttpApi.get()
                .servicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<ServicePhoneBean>() {

                    @Override
                    public void onSuccess(ServicePhoneBean bean) {
                        // The response is cached even when its list is empty. In that case only a
                        // toast appears, and the click handlers fetch again because they check for
                        // an empty list as well as for null.
                        servicePhoneBean = bean;
                        if (servicePhoneBean.getData().isEmpty()) {
                            showOneToast("无客服电话");
                        } else {
                            showServiceDialog();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadUserData in onResume depends on this helper, which is set here because onViewCreated
        // runs before onResume.
        mGlideUtil = new GlideUtil(this);
    }

    @Override
    public void onResume() {
        loadUserData();
        super.onResume();
    }

    private void loadUserData() {
        // The avatar is loaded from the remote URL or the local copy, falling back to the default
        // avatar image, as GlideUtil chooses.
        mGlideUtil.loadCircleUrlOrLocal(mIvAvatar, mUserHelper.getAvatar(), mUserHelper.getLocalAvatar(), R.mipmap
                .ic_default_avatar);
        mTvNickname.setText(mUserHelper.getNickname());
        mTvMobile.setText(mUserHelper.getPhone());
    }


    /**
     * One handler serves every entry; civ_wenti has no bound field but is still wired by its id.
     */
    @OnClick({R.id.civ_jiangli, R.id.civ_qianbao, R.id.civ_shezhi, R.id.civ_xingcheng, R.id.civ_xiaoxi, R.id.civ_zhinan, R.id.civ_fankui, R.id.civ_kefu,R.id.civ_wenti,
            R.id.civ_weizhang, R.id.btn_zungui_chezhu, R.id.area_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_jiangli:
                startActivity(RewardActivity.class);
                break;
            case R.id.civ_qianbao:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.civ_weizhang:
                //违章查询页
                startActivity(IllegalRecordActivity.class);
                break;
            case R.id.civ_zhinan:
                startActivity(GuideActivityList.class);
                break;
            case R.id.civ_xingcheng:
                startActivity(MyItineraryActivity.class);
                break;
            case R.id.civ_xiaoxi:
                startActivity(MessageActivity.class);
                break;
            case R.id.civ_fankui:
                startActivity(ReportActivity.class);
                break;
            case R.id.civ_shezhi:
                startActivity(SettingActivity.class);
                break;
            case R.id.civ_kefu:
                // Reuses the cached number when one exists; otherwise it fetches the number, and
                // getServer opens the dialog itself on success.
                if (servicePhoneBean != null && !servicePhoneBean.getData().isEmpty()) {
                    showServiceDialog();
                } else {
                    getServer();
                }
                break;
            case R.id.civ_wenti:
                startActivity(CommonProblemActivity.class);
                break;
            case R.id.btn_zungui_chezhu:
                // A user who is not VIP gets the dialog that leads to customer service; a VIP user
                // only gets a toast.
                if (!mUserHelper.getVip()) {
                    showNotDriverDialog();
                } else {
                    showOneToast("您已是尊贵车主");
                }
                break;
            case R.id.area_user:
                startActivity(UserProfileActivity.class);
                break;
        }
    }

    /**
     * Needs servicePhoneBean set with at least one number, and each caller checks this first.
     * Clears the title, shows the first number as the message, and sets a sure button that dials
     * it.
     */
    private void showServiceDialog() {
        mTwoButtonDialog.setTitleText(null)
                .setMessageText(servicePhoneBean.getData().get(0))
                .setCancelButton(R.string.quxiao)
                .setSureButton(R.string.boda)
                .setSureListener(new TwoButtonDialog.Listener() {
                    @Override
                    public void onClickButton(TwoButtonDialog dialog) {

                        // ACTION_DIAL only fills in the dialer; the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + servicePhoneBean.getData().get(0)));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void showNotDriverDialog() {
        mTwoButtonDialog.setTitleText(null)
                .setMessageText(R.string.ninhaibushichezhuqinglianxikefu)
                .setCancelButton(R.string.quxiao)
                .setSureButton(R.string.boda)
                .setSureListener(new TwoButtonDialog.Listener() {
                    @Override
                    public void onClickButton(TwoButtonDialog dialog) {
                        // Dismissed first because this same dialog object is then reconfigured and
                        // shown again as the service dialog.
                        dialog.dismiss();
                        // Same rule as the customer-service entry: a cached number is reused,
                        // otherwise it is fetched.
                        if (servicePhoneBean != null && !servicePhoneBean.getData().isEmpty()) {
                            showServiceDialog();
                        } else {
                            getServer();
                        }
                    }
                })
                .show();
    }
}
