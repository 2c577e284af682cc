/*
 * Finds the single image view of a report row by its id, typed as RateImageView, and stores it in
 * the holder. unbind clears it and throws if called a second time, since the first call drops the
 * target.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.licheedev.rateview.RateImageView;
import com.xyz.shareauto.R;

public class ReportImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportImageAdapter.ViewHolder target;

  @UiThread
  public ReportImageAdapter$ViewHolder_ViewBinding(ReportImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
