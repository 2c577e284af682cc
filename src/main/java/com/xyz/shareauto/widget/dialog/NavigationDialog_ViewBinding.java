/*
 * Wires a NavigationDialog's three option views. Each view is looked up under a root view, stored
 * in the matching dialog field and given a debouncing listener. That listener forwards the clicked
 * view to the dialog's single onClick, which tells the views apart by id. The three views are also
 * kept here so unbind can detach their listeners after nulling the dialog's fields.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class NavigationDialog_ViewBinding implements Unbinder {
  private NavigationDialog target;

  private View gaodeClickView;

  private View baiduClickView;

  private View cancelClickView;

  @UiThread
  public NavigationDialog_ViewBinding(NavigationDialog target) {
    // Searches from the dialog window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationDialog_ViewBinding(final NavigationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gaode, "field 'mTvGaode' and method 'onClick'");
    target.mTvGaode = Utils.castView(view, R.id.tv_gaode, "field 'mTvGaode'", TextView.class);
    gaodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidu, "field 'mTvBaidu' and method 'onClick'");
    target.mTvBaidu = Utils.castView(view, R.id.tv_baidu, "field 'mTvBaidu'", TextView.class);
    baiduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelClickView = view;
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
    NavigationDialog target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGaode = null;
    target.mTvBaidu = null;
    target.mTvCancel = null;

    // Listeners are removed view by view, and each view reference is then dropped so this binding
    // holds no views.
    gaodeClickView.setOnClickListener(null);
    gaodeClickView = null;
    baiduClickView.setOnClickListener(null);
    baiduClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
