/*
 * Runs the settings screen: it shows the Glide image cache size and the installed version, clears
 * that cache, opens the about, agreement and privacy screens, logs out, and checks for an update.
 * Every click listed in the OnClick annotation reaches onClick, which switches on the view id. The
 * update check fetches the about-us data off the main thread and compares its app_version with the
 * installed versionName. On a mismatch it shows a dialog whose confirm button passes the download
 * URL to DownLoadAPK, which picks a target directory and drives a horizontal progress dialog from
 * the download callbacks.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.AboutUsBean;
import com.xyz.shareauto.login.AgreementActivity;
import com.xyz.shareauto.login.LoginDelegate;
import com.xyz.shareauto.login.PrivacyActivity;
import com.xyz.shareauto.utils.GlideCacheUtil;
import com.xyz.shareauto.utils.HProgressDialogUtils;
import com.xyz.shareauto.utils.UpdateAppHttpUtil;
import com.xyz.shareauto.widget.CommonItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.civ_clear_cache)
    CommonItemView mCivClearCache;
    @BindView(R.id.civ_update)
    CommonItemView mCivUpdate;
    @BindView(R.id.civ_about_us)
    CommonItemView mCivAboutUs;
    @BindView(R.id.btn_logout)
    TextView mBtnLogout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The cache size is measured once here; afterwards only the clear-cache click changes the
        // text, and it writes a fixed 0KB rather than measuring again.
        mCivClearCache.setContent(GlideCacheUtil.getInstance().getCacheSize(this));
        // For example, a versionName of 1.2.0 is shown as V1.2.0.
        mCivUpdate.setContent("V" + getVersionName(this));
    }

    /**
     * civ_xieyi and civ_xieyi2 have no bound fields; they are listed only so their clicks reach
     * this switch.
     */
    @OnClick({R.id.btn_logout, R.id.civ_about_us, R.id.civ_clear_cache, R.id.civ_update,R.id.civ_xieyi,R.id.civ_xieyi2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                logout();
                break;
            case R.id.civ_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.civ_clear_cache:
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                mCivClearCache.setContent("0KB");
                break;
            case R.id.civ_update:
                showWaitingDialog("请稍后", false);
                // The request runs on the io scheduler and its result arrives on the main thread.
                // bindUntilEvent drops the subscription when the activity is destroyed, so no
                // callback touches destroyed views. doFinally dismisses the waiting dialog on
                // success, error or disposal.
                HttpApi.get()
                        .aboutUs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(SettingActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                        .doFinally(SettingActivity.this::dismissWaitingDialog)
                        .subscribe(new OkObserver<AboutUsBean>() {
                            @Override
                            public void onSuccess(AboutUsBean dataBean) {
                                // This is plain string equality, not an ordering, so any
                                // difference counts as an update: a server value of 1.0 against an
                                // installed 1.0.0, or an older server version, both open the
                                // dialog.
                                if (!SettingActivity.getVersionName(SettingActivity.this).equals(dataBean.getData().getApp_version())) {
                                    showUpdateDialog(dataBean.getData());
                                } else {
                                    // This replaces the V-prefixed version text set in onCreate
                                    // until the screen is created again.
                                    mCivUpdate.setContent("已是最新版本");
                                    showOneToast("已是最新版本");
                                }
                            }

                            @Override
                            public void onFailure(String msg, Throwable tr) {

                            }
                        });

                break;
            case R.id.civ_xieyi:
                startActivity(AgreementActivity.class);
                break;
            case R.id.civ_xieyi2:
                startActivity(PrivacyActivity.class);
                break;
            default:
                break;
        }
    }

    private void logout() {
        // Finishes after handing off to LoginDelegate, so this screen does not remain on the back
        // stack.
        LoginDelegate.logoutAndGoLogin(this);
        finish();
    }

    private void showUpdateDialog(final AboutUsBean.DataBean dataBean) {
        // Only the positive button acts: it downloads from the url of the same DataBean. The
        // negative button just lets the dialog close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("更新内容：" + dataBean.getCompany_name());
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DownLoadAPK(dataBean.getUrl());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }


    // 直接更新
    private void DownLoadAPK(String url) {
        // Wraps the URL in an UpdateAppBean, chooses where the APK is written, and starts
        // UpdateAppManager.download with UpdateAppHttpUtil as the HTTP layer.
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean
                //设置 apk 的下载地址
                .setApkFileUrl(url);
        String targetPath = "";
        // Internal cache is used only when external storage is both unmounted and removable. Every
        // other case tries the external cache first, including unmounted storage that is not
        // removable.
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            targetPath = this.getCacheDir()
                    .getAbsolutePath();
        } else {
            // getExternalCacheDir can return null, and then getAbsolutePath throws. The catch
            // leaves targetPath empty, so the public Downloads directory below is used.
            try {
                targetPath = this.getExternalCacheDir()
                        .getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        }
        updateAppBean.setTargetPath(targetPath);
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(SettingActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress is scaled from a fraction to a whole percent; for example, 0.456
                // becomes Math.round(45.6) = 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void setMax(long totalSize) {

            }

            @Override
            public boolean onFinish(File file) {
                HProgressDialogUtils.cancel();
                return true;
            }

            @Override
            public void onError(String msg) {
                // On a download error only the progress dialog is closed; msg is not shown.
                HProgressDialogUtils.cancel();
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * 获取当前版本号
     *
     * @return 版本号
     */
    public static String getVersionName(Context context) {
        // Static so that the anonymous update-check observer can call it through the class name.
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取PackageInfo
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // GET_CONFIGURATIONS only adds configuration data; versionName is filled in regardless
            // of the flag.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup threw, so pi is still null here.
        return pi;
    }

    public String versionName(){
        // Same lookup with flag 0; it returns null when NameNotFoundException is caught.
        String versionName = null;
        //    PackageManager 是系统程序包的管理者
        PackageManager manager = this.getPackageManager();
        try {
            //getPackageName() 得到的是当前应用的程序包名称
            PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
