/*
 * Binds a PayDialog's views from a root view: two text views, a plain view and the radio group,
 * plus the three radio buttons and the pay button with click handling. Each clickable view gets a
 * debouncing listener that hands the view to the dialog's onClick, which maps its id to a payment
 * code or starts payment. The four clickable views are kept here so unbind can detach their
 * listeners after it nulls all eight dialog fields. unbind works once and throws on a repeat.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Kept only for unbind; each one mirrors a clickable view bound below.
   */
  private View wechatClickView;
  private View alipayClickView;
  private View yueClickView;
  private View payClickView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Roots the lookups at the dialog window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    // Bound as a plain View, so no type check is made for it.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    // The radio buttons get a click listener, not a checked-change listener, so payType changes
    // only on taps.
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'mRbWechat' and method 'onClick'");
    target.mRbWechat = Utils.castView(view, R.id.rb_wechat, "field 'mRbWechat'", RadioButton.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay' and method 'onClick'");
    target.mRbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'mRbAlipay'", RadioButton.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yue, "field 'mRbYue' and method 'onClick'");
    target.mRbYue = Utils.castView(view, R.id.rb_yue, "field 'mRbYue'", RadioButton.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group is bound without a listener; the selection is tracked through the buttons' clicks
    // instead.
    target.mRgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'mRgPayMethod'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    payClickView = view;
    // Uses the same debounced forwarding as the radio buttons; the pay branch dismisses the dialog
    // before notifying its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // Throws on a second call, because the first call nulls the target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayType = null;
    target.mTvPayMoney = null;
    target.mV1 = null;
    target.mRbWechat = null;
    target.mRbAlipay = null;
    target.mRbYue = null;
    target.mRgPayMethod = null;
    target.mBtnPay = null;

    // Listeners are detached so the views stop referring to this binding and, through it, to the
    // dialog.
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
