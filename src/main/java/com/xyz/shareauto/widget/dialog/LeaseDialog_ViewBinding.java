/*
 * Binds `LeaseDialog`'s radio buttons, radio group, line view and pay view from a source view.
 * Only the pay view gets a click listener, and it calls the no-argument `onClick`. `unbind` nulls
 * every bound field and detaches that listener, and a second call throws.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class LeaseDialog_ViewBinding implements Unbinder {
  private LeaseDialog target;

  private View tvPayView;

  @UiThread
  public LeaseDialog_ViewBinding(LeaseDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseDialog_ViewBinding(final LeaseDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // shows up as a failure at bind time.
    target.mRbOwn = Utils.findRequiredViewAsType(source, R.id.rb_own, "field 'mRbOwn'", RadioButton.class);
    target.mRbAa = Utils.findRequiredViewAsType(source, R.id.rb_aa, "field 'mRbAa'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    // `mLine` is bound as a plain `View`, so no cast check is made.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener ignores a second tap until its reset runs, which keeps `payClick`
    // from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is not forwarded because the target method takes none.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbOwn = null;
    target.mRbAa = null;
    target.mRg = null;
    target.mLine = null;
    target.mTvPay = null;

    // Only the pay view had a listener, so it is the only one to detach.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
