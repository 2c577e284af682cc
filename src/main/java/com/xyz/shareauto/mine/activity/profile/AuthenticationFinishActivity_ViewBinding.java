/*
 * Binds AuthenticationFinishActivity's title bar and back button from its layout and sends
 * back-button clicks to the activity's no-argument onClick. unbind clears both fields and the
 * listener, and it throws if it is called a second time.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class AuthenticationFinishActivity_ViewBinding implements Unbinder {
  /**
   * Holds a value only while bound; unbind sets it to null to mark the binding as cleared.
   */
  private AuthenticationFinishActivity target;

  private View backClickView;

  @UiThread
  public AuthenticationFinishActivity_ViewBinding(AuthenticationFinishActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFinishActivity_ViewBinding(final AuthenticationFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", TextView.class);
    backClickView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBtnBack = null;

    // The anonymous listener captures the activity, so it is detached to stop the view from
    // referencing it.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
