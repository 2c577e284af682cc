/*
 * Wires an AuthenticationActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's field. It gives the five clickable views listeners that all pass
 * the tapped view to the activity's onClick(View), so that method must tell them apart by id.
 * unbind reverses this by clearing every field and listener, and it can run only once. Every
 * lookup is required, so the activity's content must be set before this binding is built.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks the binding as already cleared.
   */
  private AuthenticationActivity target;

  /**
   * Each click view is kept here so unbind can still detach its listener, because unbind sets the
   * activity's own fields to null first.
   */
  private View drivingLicenseClickView;

  private View idCardClickView;

  private View commitClickView;

  private View img1ClickView;

  private View img2ClickView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A layout mismatch therefore fails here at creation rather than
    // showing up later as a null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // The view is looked up once and serves both the field and the click listener, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.iv_driving_license, "field 'mIvDrivingLicense' and method 'onClick'");
    target.mIvDrivingLicense = Utils.castView(view, R.id.iv_driving_license, "field 'mIvDrivingLicense'", ImageView.class);
    drivingLicenseClickView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so taps that arrive before the
    // current click has been handled are dropped. This holds across all debounced views, and a
    // double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on because all five listeners call the same method and only the
        // view's id tells them apart.
        target.onClick(p0);
      }
    });
    target.mTvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'mTvDrivingLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'mIvIdCard' and method 'onClick'");
    target.mIvIdCard = Utils.castView(view, R.id.iv_id_card, "field 'mIvIdCard'", ImageView.class);
    idCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'mIvImg1' and method 'onClick'");
    target.mIvImg1 = Utils.castView(view, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvId1 = Utils.findRequiredViewAsType(source, R.id.tv_id1, "field 'mTvId1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'mIvImg2' and method 'onClick'");
    target.mIvImg2 = Utils.castView(view, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvId2 = Utils.findRequiredViewAsType(source, R.id.tv_id2, "field 'mTvId2'", TextView.class);
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity.
    this.target = null;

    target.mTitleBar = null;
    target.mIvDrivingLicense = null;
    target.mTvDrivingLicense = null;
    target.mIvIdCard = null;
    target.mTvIdCard = null;
    target.mBtnCommit = null;
    target.mIvImg1 = null;
    target.mTvId1 = null;
    target.mIvImg2 = null;
    target.mTvId2 = null;
    target.mLlOne = null;
    target.mLlTwo = null;

    // Each anonymous listener captures the activity, so the listeners are removed to keep the
    // views from holding a reference to it.
    drivingLicenseClickView.setOnClickListener(null);
    drivingLicenseClickView = null;
    idCardClickView.setOnClickListener(null);
    idCardClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
  }
}
