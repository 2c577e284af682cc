/*
 * Binds the share dialog's five share rows and its cancel text to the dialog's fields, and sends
 * every click on them to the dialog's single onClick method through ButterKnife's debouncing
 * listener. The constructor finds each view by id, casts it, stores it on the dialog and keeps its
 * own reference so unbind can later detach the listener. unbind works only once: it clears the
 * dialog's fields and the listeners, and a second call throws.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Each viewNNN field holds a view that was given a click listener, kept only so unbind can
   * remove that listener; it is separate from the dialog field that unbind nulls.
   */
  private View view2131296536;

  private View view2131296543;

  private View view2131296537;

  private View view2131296538;

  private View view2131296542;

  private View view2131296690;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'mLlPyq' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout.
    target.mLlPyq = Utils.castView(view, R.id.ll_pyq, "field 'mLlPyq'", LinearLayout.class);
    view2131296536 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once. Every bound view calls the same target.onClick
    // with itself, so the dialog must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'mLlWx' and method 'onClick'");
    target.mLlWx = Utils.castView(view, R.id.ll_wx, "field 'mLlWx'", LinearLayout.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'mLlQq' and method 'onClick'");
    target.mLlQq = Utils.castView(view, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qqkj, "field 'mLlQqkj' and method 'onClick'");
    target.mLlQqkj = Utils.castView(view, R.id.ll_qqkj, "field 'mLlQqkj'", LinearLayout.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wb, "field 'mLlWb' and method 'onClick'");
    target.mLlWb = Utils.castView(view, R.id.ll_wb, "field 'mLlWb'", LinearLayout.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131296690 = view;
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
    ShareDialog target = this.target;
    // Clearing target first makes unbind one-shot; any later call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPyq = null;
    target.mLlWx = null;
    target.mLlQq = null;
    target.mLlQqkj = null;
    target.mLlWb = null;
    target.mTvCancel = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
