/*
 * Connects `BannerDialog`'s image and close views to its fields and routes both through debouncing
 * listeners into `onViewClicked`. `unbind` clears the fields and the listeners. Both ids must be
 * present under the source view, or the constructor throws.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class BannerDialog_ViewBinding implements Unbinder {
  private BannerDialog target;

  private View ivImgView;
  private View ivCloseView;

  @UiThread
  public BannerDialog_ViewBinding(BannerDialog target) {
    // Looks the ids up in the window's decor view, so the content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDialog_ViewBinding(final BannerDialog target, View source) {
    this.target = target;

    View view;
    // The one view serves both as the `mIvImg` field and as the click source. `castView` throws if
    // it is not an `ImageView`.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    ivImgView = view;
    // Rapid repeated taps are collapsed, so the image callback fires at most once per debounce
    // window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDialog target = this.target;
    // Guards against a second call, which would otherwise hit null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvClose = null;

    // Clearing the listeners drops their captured `target`, so the dialog can be collected after
    // unbinding.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
