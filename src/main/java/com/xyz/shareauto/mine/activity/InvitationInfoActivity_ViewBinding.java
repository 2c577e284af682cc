/*
 * Finds InvitationInfoActivity's list, refresh layout, title bar, empty view and count text under
 * a root view and assigns them to its fields; unbind sets all five back to null. Without an
 * explicit root, the window's decor view is used, so the activity's layout must already be in
 * place. Each lookup throws, naming the field, when its id is missing or the view has a different
 * type.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xyz.shareauto.R;

public class InvitationInfoActivity_ViewBinding implements Unbinder {
  private InvitationInfoActivity target;

  @UiThread
  public InvitationInfoActivity_ViewBinding(InvitationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationInfoActivity_ViewBinding(InvitationInfoActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // The lookup order differs from the field order in the activity. Fields are assigned by name,
    // so the order has no effect.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw at the check above instead of
    // running again.
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mTitleBar = null;
    target.mEmptyView = null;
    target.mTvCount = null;
  }
}
