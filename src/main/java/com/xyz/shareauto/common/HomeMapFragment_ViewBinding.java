/*
 * Binds the map view in the inflated layout into HomeMapFragment's mMapView field, and clears it
 * again on unbind, which may run only once for each binding.
 */
package com.xyz.shareauto.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.xyz.shareauto.R;

public class HomeMapFragment_ViewBinding implements Unbinder {
  private HomeMapFragment target;

  @UiThread
  public HomeMapFragment_ViewBinding(HomeMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMapFragment target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
