package com.xyz.shareauto.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.login.AgreementActivity;
import com.xyz.shareauto.login.LoginActivity;
import com.xyz.shareauto.login.PrivacyActivity;
import com.xyz.shareauto.utils.UserHelper;
import com.xyz.shareauto.widget.dialog.AgreementDialog;

/**
 * 启动页：首次运行先同意用户协议与隐私政策，再按是否已登录进入登录页或首页。
 */
public class SplashActivity extends BaseActivity {

    private static final String AGREED = "agreement_agreed";

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("1".equals(PrefUtil.getDefault().getString(AGREED, ""))) {
            enter();
            return;
        }
        new AgreementDialog(this, new AgreementDialog.BtnClick() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void sure() {
                PrefUtil.getDefault().saveString(AGREED, "1");
                enter();
            }

            @Override
            public void details(int type) {
                startActivity(type == 1 ? AgreementActivity.class : PrivacyActivity.class);
            }
        }).show();
    }

    private void enter() {
        startActivity(TextUtils.isEmpty(UserHelper.get().getToken()) ? LoginActivity.class : MainActivity.class);
        finish();
    }
}
