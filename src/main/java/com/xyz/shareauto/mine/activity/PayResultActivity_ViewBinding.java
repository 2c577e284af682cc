/*
 * Binds the title bar, result icon, message text and back button of PayResultActivity into its
 * fields, and sends back-button clicks to its onClick. unbind clears the fields and detaches the
 * click listener. It uses the bound view it kept for that, because the target's field is already
 * null by then.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    /**
     * Kept separately so that unbind can still reach the button after the target's field has been
     * cleared.
     */
    private View mBtnBackView;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        // Looks up the view once, then casts it. The message names both the field and the method,
        // since one missing view breaks both bindings.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", TextView.class);
        mBtnBackView = view;
        // The debouncing listener keeps a quick double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIvResult = null;
        target.mTvMessage = null;
        target.mBtnBack = null;

        // Detaching the listener means the button no longer calls into the target after unbinding.
        mBtnBackView.setOnClickListener(null);
        mBtnBackView = null;
    }
}
