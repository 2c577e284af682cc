/*
 * Binds the two-button dialog's title, message, two buttons and card to its fields. Only the two
 * buttons get debouncing click listeners, and both route to the dialog's onClick. unbind nulls
 * every field, detaches both listeners and throws if called twice.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class TwoButtonDialog_ViewBinding implements Unbinder {
  private TwoButtonDialog target;

  /**
   * These two fields keep the clickable button views so unbind can remove their listeners.
   */
  private View view2131296327;

  private View view2131296340;

  @UiThread
  public TwoButtonDialog_ViewBinding(TwoButtonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonDialog_ViewBinding(final TwoButtonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for views that need no click
    // handler, and it throws if the view is missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    view2131296327 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on a button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card is bound only as a field; it gets no listener, so unbind has nothing to detach for
    // it.
    target.mCardPlace = Utils.findRequiredViewAsType(source, R.id.card_place, "field 'mCardPlace'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mBtnCancel = null;
    target.mBtnSure = null;
    target.mCardPlace = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
