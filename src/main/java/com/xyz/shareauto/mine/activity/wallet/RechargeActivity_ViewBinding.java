/*
 * Connects RechargeActivity's seven view fields to views looked up by id in the given root,
 * defaulting to the window's decor view, and sends confirm-button clicks to the no-argument
 * onClick. Each lookup is required, so a missing view or a wrong type fails at bind time. unbind
 * nulls every field and removes the listener, and a second call throws.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * This reference is kept so that unbind can remove the click listener later.
   */
  private View btnSureView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtOtherMoney = Utils.findRequiredViewAsType(source, R.id.et_other_money, "field 'mEtOtherMoney'", EditText.class);
    target.mRbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'mRbWechat'", RadioButton.class);
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'mRbAlipay'", RadioButton.class);
    target.mRgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'mRgPayMethod'", RadioGroup.class);
    View view;
    // A single lookup fills the mBtnSure field and also carries the click handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    // The debouncing listener drops a click that comes right after another. The view argument is
    // ignored, because onClick takes none.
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
    RechargeActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mEtOtherMoney = null;
    target.mRbWechat = null;
    target.mRbAlipay = null;
    target.mRgPayMethod = null;
    target.mBtnSure = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
