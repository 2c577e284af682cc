/*
 * Binds MyWalletActivity's views into its fields and routes clicks on the refund button and the
 * five item rows to the activity's single onClick, which switches on the view id. Each clickable
 * view is also kept in a field here so that unbind can remove its listener. unbind then clears
 * every field and can run only once.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;
import com.xyz.shareauto.widget.CommonItemView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is what marks the bindings as
   * cleared.
   */
  private MyWalletActivity target;

  /**
   * These six fields are kept only so unbind can detach their click listeners; the activity's own
   * fields are nulled separately.
   */
  private View viewApplyRefund;
  private View viewDeposit;
  private View viewNoDeposit;
  private View viewCoupon;
  private View viewRecharge;
  private View viewDetail;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'mTvMoneyStatus'", TextView.class);
    // Clickable views are found untyped first so that the same View can take a listener and be
    // cast for the field; the message names both field and method if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_apply_refund, "field 'mBtnApplyRefund' and method 'onClick'");
    target.mBtnApplyRefund = Utils.castView(view, R.id.btn_apply_refund, "field 'mBtnApplyRefund'", TextView.class);
    viewApplyRefund = view;
    // The debouncing listener suppresses further clicks that arrive in quick succession, so a
    // double tap does not open a screen or the refund dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_deposit, "field 'mCivDeposit' and method 'onClick'");
    target.mCivDeposit = Utils.castView(view, R.id.civ_deposit, "field 'mCivDeposit'", CommonItemView.class);
    viewDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_no_deposit, "field 'mCivNoDeposit' and method 'onClick'");
    target.mCivNoDeposit = Utils.castView(view, R.id.civ_no_deposit, "field 'mCivNoDeposit'", CommonItemView.class);
    viewNoDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_coupon, "field 'mCivCoupon' and method 'onClick'");
    target.mCivCoupon = Utils.castView(view, R.id.civ_coupon, "field 'mCivCoupon'", CommonItemView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_recharge, "field 'mCivRecharge' and method 'onClick'");
    target.mCivRecharge = Utils.castView(view, R.id.civ_recharge, "field 'mCivRecharge'", CommonItemView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_detail, "field 'mCivDetail' and method 'onClick'");
    target.mCivDetail = Utils.castView(view, R.id.civ_detail, "field 'mCivDetail'", CommonItemView.class);
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each required lookup throws if the id is absent or the view has another type.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call throws here because target was already nulled above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMoney = null;
    target.mTvMoneyStatus = null;
    target.mBtnApplyRefund = null;
    target.mCivDeposit = null;
    target.mCivNoDeposit = null;
    target.mCivCoupon = null;
    target.mCivRecharge = null;
    target.mCivDetail = null;
    target.mStateView = null;

    // Listeners are removed before the views are dropped, because each anonymous listener holds a
    // reference to the activity through target.
    viewApplyRefund.setOnClickListener(null);
    viewApplyRefund = null;
    viewDeposit.setOnClickListener(null);
    viewDeposit = null;
    viewNoDeposit.setOnClickListener(null);
    viewNoDeposit = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
