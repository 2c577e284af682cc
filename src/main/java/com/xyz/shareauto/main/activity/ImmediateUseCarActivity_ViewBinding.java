/*
 * Binds the title bar and QR scanner view of ImmediateUseCarActivity to its fields and clears them
 * again on unbind; the lookup throws IllegalStateException if either id is missing or holds a view
 * of the wrong type.
 */
package com.xyz.shareauto.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class ImmediateUseCarActivity_ViewBinding implements Unbinder {
  private ImmediateUseCarActivity target;

  @UiThread
  public ImmediateUseCarActivity_ViewBinding(ImmediateUseCarActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediateUseCarActivity_ViewBinding(ImmediateUseCarActivity target, View source) {
    this.target = target;

    target.mTbQr = Utils.findRequiredViewAsType(source, R.id.tb_qr, "field 'mTbQr'", TitleBar.class);
    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediateUseCarActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbQr = null;
    target.mZxingview = null;
  }
}
