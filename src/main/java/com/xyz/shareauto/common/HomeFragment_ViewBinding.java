/*
 * Connects HomeFragment's view fields to views found under a given root. Clicks on the location,
 * search, pay and navigation views are routed to HomeFragment.onClick(View). Each lookup throws if
 * the id is missing or the view has another type. unbind undoes this once: it nulls every field,
 * removes the four click listeners and throws if called a second time.
 */
package com.xyz.shareauto.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

import com.amap.api.maps.MapView;
import com.flyco.tablayout.SegmentTabLayout;
import com.xyz.shareauto.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewIvLocation;

  private View viewIvSearch;

  private View viewBtnPay;

  private View viewTvNavigation;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is found, cast into its field,
    // remembered for unbind and given a listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onClick'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    viewIvLocation = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. All four views share the fragment's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SegmentTabLayout.class);
    target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'mTvAddressInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'mTvNavigation' and method 'onClick'");
    target.mTvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
    viewTvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind fails at the null check above instead of
    // running again.
    this.target = null;

    target.mMapView = null;
    target.mIvLocation = null;
    target.mIvSearch = null;
    target.mRecycler = null;
    target.mToolbarLayout = null;
    target.mNestedScrollView = null;
    target.mBtnPay = null;
    target.mAppbarLayout = null;
    target.mTvAddress = null;
    target.mStl = null;
    target.mTvAddressInfo = null;
    target.mTvNavigation = null;
    target.mEmptyView = null;

    // The listeners are removed through the remembered views, because the fragment's fields are
    // already null. Each anonymous listener holds the fragment, so leaving it attached would keep
    // the fragment reachable from the view.
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewTvNavigation.setOnClickListener(null);
    viewTvNavigation = null;
  }
}
