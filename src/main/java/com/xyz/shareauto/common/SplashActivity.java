/*
 * Picks the first screen. Without the stored agreement flag it shows the agreement dialog and
 * waits. Otherwise, or once the user agrees, it shows a cached start page if there is one, then
 * opens the login or main screen and finishes itself.
 */
package com.xyz.shareauto.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.bean.StartPageBean;
import com.xyz.shareauto.login.AgreementActivity;
import com.xyz.shareauto.login.LoginActivity;
import com.xyz.shareauto.login.PrivacyActivity;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.widget.dialog.AgreementDialog;

import java.io.File;

/**
 * 启动页：首次运行先同意用户协议与隐私政策，有缓存的启动图先显示 2 秒，再按是否已登录进入登录页或首页。
 */
public class SplashActivity extends BaseActivity {

    /**
     * A stored value of "1" records acceptance. Any other value, including the empty default,
     * shows the dialog.
     */
    private static final String AGREED = "agreement_agreed";

    private AgreementDialog mAgreementDialog;

    @Override
    protected int getLayoutId() {
        // No layout is set here. activity_splash is set only in enter, and only when a cached
        // start page is found.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("1".equals(PrefUtil.getDefault().getString(AGREED, ""))) {
            enter();
            return;
        }
        mAgreementDialog = new AgreementDialog(this, new AgreementDialog.BtnClick() {
            @Override
            public void cancel() {
                // Declining closes the splash screen without saving the flag, so the dialog
                // appears again on the next launch.
                mAgreementDialog.dismiss();
                finish();
            }

            @Override
            public void sure() {
                mAgreementDialog.dismiss();
                PrefUtil.getDefault().saveString(AGREED, "1");
                enter();
            }

            @Override
            public void details(int type) {
                // type 1 opens the agreement page and any other value opens the privacy page. The
                // dialog is not dismissed.
                startActivity(type == 1 ? AgreementActivity.class : PrivacyActivity.class);
            }
        });
        mAgreementDialog.show();
    }

    /** Shows the first start page that MainActivity saved and Glide's disk cache holds for 2 s, then goes on. */
    private void enter() {
        // Gson returns null for the empty default, so a missing preference falls straight through
        // to goOn.
        StartPageBean saved = new Gson().fromJson(PrefUtil.getDefault().getString("startpagebean", ""), StartPageBean.class);
        if (saved != null && saved.data != null) {
            for (String url : saved.data) {
                File page = MainActivity.getCacheFile(this, url);
                // A null file skips this url and tries the next one.
                if (page != null) {
                    setContentView(R.layout.activity_splash);
                    ImageView image = findViewById(R.id.iv_start_page);
                    Glide.with(this).load(page).into(image);
                    image.postDelayed(this::goOn, 2000);
                    // Returning leaves goOn to the delayed post, so it runs only once.
                    return;
                }
            }
        }
        goOn();
    }

    private void goOn() {
        // A null or empty token counts as logged out.
        startActivity(TextUtils.isEmpty(UserHelper.get().getToken()) ? LoginActivity.class : MainActivity.class);
        finish();
    }
}
