/*
 * Binds IllegalRecordActivity's title bar, empty view, list and refresh layout from a root view,
 * and clears those fields in unbind. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set. A lookup throws if a required id is missing or has
 * the wrong type, and unbind throws if the bindings were already cleared.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xyz.shareauto.R;

public class IllegalRecordActivity_ViewBinding implements Unbinder {
  private IllegalRecordActivity target;

  @UiThread
  public IllegalRecordActivity_ViewBinding(IllegalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalRecordActivity_ViewBinding(IllegalRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind fails at the check above instead of
    // clearing fields on an activity that was already unbound.
    this.target = null;

    target.mTitleBar = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
