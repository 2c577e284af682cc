/*
 * Attaches the title, time, money and status text views of an ExpenseDetailAdapter row holder. The
 * constructor looks each one up by id in the row view and stores it in the holder, and unbind
 * clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's name.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class ExpenseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpenseDetailAdapter.ViewHolder target;

  @UiThread
  public ExpenseDetailAdapter$ViewHolder_ViewBinding(ExpenseDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseDetailAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvStatus = null;
  }
}
