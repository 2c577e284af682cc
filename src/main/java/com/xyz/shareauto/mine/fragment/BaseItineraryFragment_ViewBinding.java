/*
 * Connects BaseItineraryFragment to its layout: the constructor looks up the empty view, recycler
 * view and refresh layout by id in the given view and stores them in the fragment's fields,
 * failing if any is absent or of another type, and unbind clears those fields again.
 */
package com.xyz.shareauto.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xyz.shareauto.R;

public class BaseItineraryFragment_ViewBinding implements Unbinder {
  private BaseItineraryFragment target;

  @UiThread
  public BaseItineraryFragment_ViewBinding(BaseItineraryFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseItineraryFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
