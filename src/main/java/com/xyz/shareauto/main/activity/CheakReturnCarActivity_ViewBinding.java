/*
 * Binds CheakReturnCarActivity's map, title bar and recycler view into its fields, and clears them
 * again in unbind. No click listeners are set, so the fields are all there is to release.
 * Construction throws if any id is missing or belongs to a view of another type.
 */
package com.xyz.shareauto.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.xyz.shareauto.R;

public class CheakReturnCarActivity_ViewBinding implements Unbinder {
  private CheakReturnCarActivity target;

  @UiThread
  public CheakReturnCarActivity_ViewBinding(CheakReturnCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheakReturnCarActivity_ViewBinding(CheakReturnCarActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheakReturnCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so a second unbind finds null and throws.
    this.target = null;

    target.mMapView = null;
    target.mTitleBar = null;
    target.mRecycler = null;
  }
}
