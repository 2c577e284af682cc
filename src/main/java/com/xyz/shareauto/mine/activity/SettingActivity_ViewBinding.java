/*
 * Connects SettingActivity to its inflated layout. The constructor looks up views by id, assigns
 * the five annotated fields, and gives six views a DebouncingOnClickListener that forwards to
 * target.onClick. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set. unbind reverses this by clearing the fields, listeners and its
 * own references, and a second call throws IllegalStateException.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.widget.CommonItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it also serves as the marker that bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can detach their listeners. The two xieyi views have no activity field, so
   * these are the only references to them that this class keeps.
   */
  private View civClearCacheView;
  private View civUpdateView;
  private View civAboutUsView;
  private View btnLogoutView;
  private View civXieyiView;
  private View civXieyi2View;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TitleBar; the string
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // One lookup serves both the typed field and the click listener, so both refer to the same
    // view object.
    view = Utils.findRequiredView(source, R.id.civ_clear_cache, "field 'mCivClearCache' and method 'onClick'");
    target.mCivClearCache = Utils.castView(view, R.id.civ_clear_cache, "field 'mCivClearCache'", CommonItemView.class);
    civClearCacheView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_update, "field 'mCivUpdate' and method 'onClick'");
    target.mCivUpdate = Utils.castView(view, R.id.civ_update, "field 'mCivUpdate'", CommonItemView.class);
    civUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_about_us, "field 'mCivAboutUs' and method 'onClick'");
    target.mCivAboutUs = Utils.castView(view, R.id.civ_about_us, "field 'mCivAboutUs'", CommonItemView.class);
    civAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.civ_xieyi, "method 'onClick'");
    civXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_xieyi2, "method 'onClick'");
    civXieyi2View = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so that any later unbind call fails at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mCivClearCache = null;
    target.mCivUpdate = null;
    target.mCivAboutUs = null;
    target.mBtnLogout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    civClearCacheView.setOnClickListener(null);
    civClearCacheView = null;
    civUpdateView.setOnClickListener(null);
    civUpdateView = null;
    civAboutUsView.setOnClickListener(null);
    civAboutUsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    civXieyiView.setOnClickListener(null);
    civXieyiView = null;
    civXieyi2View.setOnClickListener(null);
    civXieyi2View = null;
  }
}
