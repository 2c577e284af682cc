/*
 * Shows the end of the authentication flow. newIntent stores a from_login flag in the intent, and
 * onCreate reads it before any click can arrive. The back button and the title bar's left button
 * both lead to onClick, which starts MainActivity when the flag is set and then finishes.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.common.MainActivity;

public class AuthenticationFinishActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_back)
    TextView mBtnBack;
    private boolean mFromLogin;

    public static Intent newIntent(Activity activity, boolean fromLogin) {
        Intent intent = new Intent(activity, AuthenticationFinishActivity.class);
        intent.putExtra("from_login", fromLogin);
        return intent;
    }

    private void resolveIntent() {
        Intent intent = getIntent();
        // Defaults to false, so an intent not built by newIntent makes back simply finish the
        // screen.
        mFromLogin = intent.getBooleanExtra("from_login", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        // Sends the title bar's left button through the same handler as the back button, so both
        // exits behave the same.
        mTitleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationFinishActivity.this.onClick();
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // Reached from login, MainActivity is started before finishing; otherwise finishing
        // returns to whichever screen started this one.
        if (mFromLogin) {
            startActivity(MainActivity.class);
        }
        finish();
    }
}
