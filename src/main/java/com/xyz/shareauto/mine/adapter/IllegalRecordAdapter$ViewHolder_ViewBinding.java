/*
 * Connects the nine views of an IllegalRecordAdapter row holder. The constructor finds each one by
 * id in the row view, checks its class and stores it in the holder's field of the same name, and
 * unbind sets every field back to null. ButterKnife.bind, called from the holder's constructor,
 * locates this class from the holder's nested class name followed by _ViewBinding.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class IllegalRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IllegalRecordAdapter.ViewHolder target;

  @UiThread
  public IllegalRecordAdapter$ViewHolder_ViewBinding(IllegalRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view has another type, and
    // the quoted field name appears in that error.
    target.ivNotificationType = Utils.findRequiredViewAsType(source, R.id.iv_notification_type, "field 'ivNotificationType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBehavior = Utils.findRequiredViewAsType(source, R.id.tv_behavior, "field 'tvBehavior'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCarPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_plate_number, "field 'tvCarPlateNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalRecordAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotificationType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvBehavior = null;
    target.tvMoney = null;
    target.tvPoint = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvCarPlateNumber = null;
  }
}
