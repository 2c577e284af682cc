/*
 * Binds BaseWebPageActivity's title bar and content text view by id. A lookup throws if the id is
 * missing or the view has another type. unbind nulls both fields and works only once.
 */
package com.xyz.shareauto.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class BaseWebPageActivity_ViewBinding implements Unbinder {
  private BaseWebPageActivity target;

  @UiThread
  public BaseWebPageActivity_ViewBinding(BaseWebPageActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebPageActivity_ViewBinding(BaseWebPageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails at the null check
    // above.
    this.target = null;

    target.mTitleBar = null;
    target.mTvContent = null;
  }
}
