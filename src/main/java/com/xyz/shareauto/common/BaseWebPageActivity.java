/*
 * Displays HTML text under a title bar. Subclasses pass the HTML to loadHtml, which renders it
 * into the content TextView through RichText. onCreate sets up RichText's cache directory and
 * makes the title bar's left button close the screen.
 */
package com.xyz.shareauto.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public abstract class BaseWebPageActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    protected TitleBar mTitleBar;
    @BindView(R.id.tv_content)
    protected TextView mTvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RichText.initCacheDir(this);
        mTitleBar.leftExit(this);
    }

    protected void loadHtml(String html) {
        try {
            RichText.fromHtml(html).into(mTvContent);
        } catch (Exception e) {
            // A parse or render failure is only printed and is not reported to the caller.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }
}
