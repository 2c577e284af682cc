/*
 * Binds a OneButtonDialog's title, button, card and message views from a root view, and routes
 * debounced button clicks to the dialog's onClick. unbind nulls those four fields and removes the
 * button's listener, and it may be called only once.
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

public class OneButtonDialog_ViewBinding implements Unbinder {
  private OneButtonDialog target;

  private View sureClickView;

  @UiThread
  public OneButtonDialog_ViewBinding(OneButtonDialog target) {
    // Uses the window's decor view as root, so the dialog must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneButtonDialog_ViewBinding(final OneButtonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The button is found once and serves as both the typed field and the click source kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCardPlace = Utils.findRequiredViewAsType(source, R.id.card_place, "field 'mCardPlace'", CardView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneButtonDialog target = this.target;
    // Nulling the target first is what makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnSure = null;
    target.mCardPlace = null;
    target.mTvMessage = null;

    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
