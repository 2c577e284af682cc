/*
 * Looks up the twelve views of an itinerary row by resource id and stores them in the holder's
 * fields, then nulls them all on unbind. The lookups happen once, in the constructor, which is
 * marked to run on the UI thread. unbind can succeed only once after that, because the first call
 * drops the target and the second call throws.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class MyItineraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyItineraryAdapter.ViewHolder target;

  @UiThread
  public MyItineraryAdapter$ViewHolder_ViewBinding(MyItineraryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout with a view castable to the given type, or
    // construction throws and names the field. btnStatus and tvStatus are both taken as TextView,
    // so the layout views must be TextViews or subclasses.
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarStyle = Utils.findRequiredViewAsType(source, R.id.tv_car_style, "field 'tvCarStyle'", TextView.class);
    target.tvStartStationName = Utils.findRequiredViewAsType(source, R.id.tv_start_station_name, "field 'tvStartStationName'", TextView.class);
    target.tvBackStationName = Utils.findRequiredViewAsType(source, R.id.tv_back_station_name, "field 'tvBackStationName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", TextView.class);
    // areaStatus is the container the adapter shows or hides according to the order status.
    target.areaStatus = Utils.findRequiredViewAsType(source, R.id.area_status, "field 'areaStatus'", FrameLayout.class);
    target.tvIsAA = Utils.findRequiredViewAsType(source, R.id.tv_is_aa, "field 'tvIsAA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItineraryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind hit the exception above instead of nulling
    // the fields twice.
    this.target = null;

    target.tvCarNo = null;
    target.tvStatus = null;
    target.ivCarImg = null;
    target.tvCarName = null;
    target.tvCarStyle = null;
    target.tvStartStationName = null;
    target.tvBackStationName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.btnStatus = null;
    target.areaStatus = null;
    target.tvIsAA = null;
  }
}
