/*
 * Wires the one text view of a ChargeMoneyAdapter row holder. The constructor looks up
 * tv_charge_money in the row view and stores it in the holder, and unbind clears that reference.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class ChargeMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeMoneyAdapter.ViewHolder target;

  @UiThread
  public ChargeMoneyAdapter$ViewHolder_ViewBinding(ChargeMoneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeMoneyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChargeMoney = null;
  }
}
