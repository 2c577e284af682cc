/*
 * Wires CarInfoActivity's layout into 21 view fields and routes clicks from six of them
 * (iv_kaimen, iv_suomen, iv_start, btn_cancel, ll_xun and tv_return_car) to the activity's one
 * onClick method. Construction looks up every view at once and throws on the first missing id or
 * wrong type, so the layout and the field types must stay in step. unbind reverses everything: it
 * releases the activity, nulls each field and strips the six listeners. It may run only once.
 */
package com.xyz.shareauto.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's whole lifetime; unbind nulls it first, and that null is what rejects a
   * second unbind.
   */
  private CarInfoActivity target;

  /**
   * References to the six click sources, held only so unbind can remove their listeners; each is
   * the same view object as the matching typed field on the activity.
   */
  private View kaimenView;
  private View suomenView;
  private View startView;
  private View cancelView;
  private View llXunView;
  private View returnCarView;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Searches the decor view, so every id below must be present in the window's view tree once
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIvXun = Utils.findRequiredViewAsType(source, R.id.iv_xun, "field 'mIvXun'", ImageView.class);
    target.mTvXun = Utils.findRequiredViewAsType(source, R.id.tv_xun, "field 'mTvXun'", TextView.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvDian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'mTvDian'", TextView.class);
    target.mTvDianValue = Utils.findRequiredViewAsType(source, R.id.tv_dian_value, "field 'mTvDianValue'", TextView.class);
    target.mTvHang = Utils.findRequiredViewAsType(source, R.id.tv_hang, "field 'mTvHang'", TextView.class);
    target.mTvHangValues = Utils.findRequiredViewAsType(source, R.id.tv_hang_values, "field 'mTvHangValues'", TextView.class);
    // Views that are both a field and a click source are found once with findRequiredView,
    // type-checked by castView, and that same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_kaimen, "field 'mIvKaimen' and method 'onClick'");
    target.mIvKaimen = Utils.castView(view, R.id.iv_kaimen, "field 'mIvKaimen'", ImageView.class);
    kaimenView = view;
    // All six listeners forward to the same target.onClick, so the view passed in is the only way
    // the activity can tell them apart. DebouncingOnClickListener drops further clicks on any
    // bound view until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suomen, "field 'mIvSuomen' and method 'onClick'");
    target.mIvSuomen = Utils.castView(view, R.id.iv_suomen, "field 'mIvSuomen'", ImageView.class);
    suomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onClick'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A Guideline is bound the same way as the other views, and the id must resolve to a
    // Guideline, not just any view.
    target.mGlCenter = Utils.findRequiredViewAsType(source, R.id.gl_center, "field 'mGlCenter'", Guideline.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTvUseTime'", TextView.class);
    target.mTvKilometre = Utils.findRequiredViewAsType(source, R.id.tv_kilometre, "field 'mTvKilometre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xun, "field 'mLlXun' and method 'onClick'");
    target.mLlXun = Utils.castView(view, R.id.ll_xun, "field 'mLlXun'", LinearLayout.class);
    llXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_car, "field 'mTvReturnCar' and method 'onClick'");
    target.mTvReturnCar = Utils.castView(view, R.id.tv_return_car, "field 'mTvReturnCar'", TextView.class);
    returnCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'mClInfo'", ConstraintLayout.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEsMoney = Utils.findRequiredViewAsType(source, R.id.tv_es_money, "field 'mTvEsMoney'", TextView.class);
    // As with every other view, a missing state_view id, or a view of another type, stops
    // construction with an exception.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    // Checking for null here makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code on the activity must not touch these fields after unbind, because every one of them is
    // null from here on.
    target.mTitleBar = null;
    target.mIvXun = null;
    target.mTvXun = null;
    target.mIvCar = null;
    target.mTvDian = null;
    target.mTvDianValue = null;
    target.mTvHang = null;
    target.mTvHangValues = null;
    target.mIvKaimen = null;
    target.mIvSuomen = null;
    target.mIvStart = null;
    target.mBtnCancel = null;
    target.mGlCenter = null;
    target.mTvUseTime = null;
    target.mTvKilometre = null;
    target.mLlXun = null;
    target.mTvReturnCar = null;
    target.mClInfo = null;
    target.mTvStart = null;
    target.mTvEsMoney = null;
    target.mStateView = null;

    // Listeners are detached last. Each anonymous listener holds target, so leaving one set would
    // keep the activity reachable through its view.
    kaimenView.setOnClickListener(null);
    kaimenView = null;
    suomenView.setOnClickListener(null);
    suomenView = null;
    startView.setOnClickListener(null);
    startView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    llXunView.setOnClickListener(null);
    llXunView = null;
    returnCarView.setOnClickListener(null);
    returnCarView = null;
  }
}
