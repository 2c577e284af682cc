/*
 * Finds the three views that GuideActivityList marks with @BindView under a root view, stores them
 * in its fields, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root, so the activity's layout must already be set. unbind may run only once;
 * a second call throws.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class GuideActivityList_ViewBinding implements Unbinder {
  private GuideActivityList target;

  @UiThread
  public GuideActivityList_ViewBinding(GuideActivityList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivityList_ViewBinding(GuideActivityList target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivityList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecycler = null;
    target.mStateView = null;
  }
}
