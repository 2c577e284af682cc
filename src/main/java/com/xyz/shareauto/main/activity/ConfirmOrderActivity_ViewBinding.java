/*
 * Binds the views of the order-confirmation screen to fields of ConfirmOrderActivity and connects
 * two of them to its onClick handler, following Butter Knife's Unbinder contract. The constructor
 * looks up each id under the source view and assigns it, so it fails at bind time if a required
 * view is absent or has the wrong type. The tv_youhui view and the btn_pay button share one click
 * route: each gets a debouncing listener that forwards the clicked view to target.onClick, which
 * must tell them apart by id. unbind undoes all of this and may run only once per binding
 * instance.
 */
package com.xyz.shareauto.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * unbind call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * References to the two views that received click listeners, kept so unbind can detach those
   * listeners after the activity's own fields are nulled.
   */
  private View tvYouhuiView;
  private View btnPayView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content; call this only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Holds each view that needs both a field and a listener, so it is looked up once, cast for
    // the field, then given the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the given class, so a layout change that drops or retypes any of these
    // ids fails here instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    // findRequiredView does no cast, so any View subclass is accepted for the untyped fields such
    // as this one and mV1 to mV4.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'mTvGuize'", TextView.class);
    target.mTvZujin = Utils.findRequiredViewAsType(source, R.id.tv_zujin, "field 'mTvZujin'", TextView.class);
    target.mGlCenter = Utils.findRequiredViewAsType(source, R.id.gl_center, "field 'mGlCenter'", Guideline.class);
    target.mTvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'mTvRentMoney'", TextView.class);
    target.mTvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'mTvInsuranceMoney'", TextView.class);
    target.mTvRentDay = Utils.findRequiredViewAsType(source, R.id.tv_rent_day, "field 'mTvRentDay'", TextView.class);
    target.mTvZuyong = Utils.findRequiredViewAsType(source, R.id.tv_zuyong, "field 'mTvZuyong'", TextView.class);
    target.mTvStartTimeKey = Utils.findRequiredViewAsType(source, R.id.tv_start_time_key, "field 'mTvStartTimeKey'", TextView.class);
    target.mTvEndTimeKey = Utils.findRequiredViewAsType(source, R.id.tv_end_time_key, "field 'mTvEndTimeKey'", TextView.class);
    target.mTvRunTimeKey = Utils.findRequiredViewAsType(source, R.id.tv_run_time_key, "field 'mTvRunTimeKey'", TextView.class);
    target.mTvRunDistanceKey = Utils.findRequiredViewAsType(source, R.id.tv_run_distance_key, "field 'mTvRunDistanceKey'", TextView.class);
    target.mTvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'mTvMingxi'", TextView.class);
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    // The description names both the field and the method, so a missing view reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_youhui, "field 'mTvYouhui' and method 'onClick'");
    target.mTvYouhui = Utils.castView(view, R.id.tv_youhui, "field 'mTvYouhui'", TextView.class);
    tvYouhuiView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable, posted to
    // the main thread, has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter, not this.target, so the listener would
        // keep calling the activity even after unbind clears the field; that is why unbind removes
        // the listeners.
        target.onClick(clicked);
      }
    });
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    target.mTvYingfu = Utils.findRequiredViewAsType(source, R.id.tv_yingfu, "field 'mTvYingfu'", TextView.class);
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    // Same lookup, cast and listener pattern as tv_youhui; both clicks land in the same onClick
    // method.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFlBt = Utils.findRequiredViewAsType(source, R.id.fl_bt, "field 'mFlBt'", FrameLayout.class);
    target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'mTvCarColor'", TextView.class);
    target.mTvInsuranceDay = Utils.findRequiredViewAsType(source, R.id.tv_insurance_day, "field 'mTvInsuranceDay'", TextView.class);
    target.mTvCarStartTime = Utils.findRequiredViewAsType(source, R.id.tv_car_start_time, "field 'mTvCarStartTime'", TextView.class);
    target.mTvCarBackTime = Utils.findRequiredViewAsType(source, R.id.tv_car_back_time, "field 'mTvCarBackTime'", TextView.class);
    target.mTvTripTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_time, "field 'mTvTripTime'", TextView.class);
    target.mTvTripMiles = Utils.findRequiredViewAsType(source, R.id.tv_trip_miles, "field 'mTvTripMiles'", TextView.class);
    target.mTvTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_trip_money, "field 'mTvTripMoney'", TextView.class);
    target.mTvInsuranceMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money1, "field 'mTvInsuranceMoney1'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvOrderRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_real_money, "field 'mTvOrderRealMoney'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    target.mTvZujinfei = Utils.findRequiredViewAsType(source, R.id.tv_zujinfei, "field 'mTvZujinfei'", TextView.class);
    target.mTvBaoxianfei = Utils.findRequiredViewAsType(source, R.id.tv_baoxianfei, "field 'mTvBaoxianfei'", TextView.class);
    target.mTvInitiatePrice = Utils.findRequiredViewAsType(source, R.id.tv_initiate_price, "field 'mTvInitiatePrice'", TextView.class);
    target.mTvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'mTvBaoxian'", TextView.class);
  }

  /**
   * Clears every bound field on the activity and detaches the two click listeners. A second call
   * throws IllegalStateException because target is already null; the local copy lets the field be
   * cleared before the work starts.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCarNum = null;
    target.mLine = null;
    target.mIvCarImg = null;
    target.mTvCarName = null;
    target.mTvGuize = null;
    target.mTvZujin = null;
    target.mGlCenter = null;
    target.mTvRentMoney = null;
    target.mTvInsuranceMoney = null;
    target.mTvRentDay = null;
    target.mTvZuyong = null;
    target.mTvStartTimeKey = null;
    target.mTvEndTimeKey = null;
    target.mTvRunTimeKey = null;
    target.mTvRunDistanceKey = null;
    target.mTvMingxi = null;
    target.mV1 = null;
    target.mV2 = null;
    target.mTvYouhui = null;
    target.mV3 = null;
    target.mTvYingfu = null;
    target.mV4 = null;
    target.mBtnPay = null;
    target.mFlBt = null;
    target.mTvCarColor = null;
    target.mTvInsuranceDay = null;
    target.mTvCarStartTime = null;
    target.mTvCarBackTime = null;
    target.mTvTripTime = null;
    target.mTvTripMiles = null;
    target.mTvTripMoney = null;
    target.mTvInsuranceMoney1 = null;
    target.mTvCoupon = null;
    target.mTvOrderRealMoney = null;
    target.mStateView = null;
    target.mTvZujinfei = null;
    target.mTvBaoxianfei = null;
    target.mTvInitiatePrice = null;
    target.mTvBaoxian = null;

    // Listeners are removed before the view references are dropped; without this the views would
    // keep listeners that still call into the activity.
    tvYouhuiView.setOnClickListener(null);
    tvYouhuiView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
