/*
 * Binds the title bar, content text view and state view of NoDepositActivity into its fields, and
 * clears them on unbind.
 */
package com.xyz.shareauto.mine.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class NoDepositActivity_ViewBinding implements Unbinder {
  private NoDepositActivity target;

  @UiThread
  public NoDepositActivity_ViewBinding(NoDepositActivity target) {
    // The decor view serves as the lookup root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDepositActivity_ViewBinding(NoDepositActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDepositActivity target = this.target;
    // Nulling target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvContent = null;
    target.mStateView = null;
  }
}
