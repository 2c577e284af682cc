/*
 * Butter Knife binding for RewardActivity. It assigns six @BindView fields from the source view.
 * For the invitation button and the invitation text, it also attaches debouncing click listeners
 * that pass the clicked view to onViewClicked, which then switches on its id. Both clickable views
 * are kept in fields so unbind can detach their listeners after nulling the activity's fields.
 * unbind throws if called a second time.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  /**
   * Held so unbind can clear this view's listener after the activity's field is nulled.
   */
  private View btnEnterInvitationView;

  private View tvInvitationView;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    // One reusable slot for the two views that need both a field and a click listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvInvitationCode'", TextView.class);
    // A separate lookup and cast keep the same instance for the field and for the listener; the
    // error message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_enter_invitation, "field 'mBtnEnterInvitation' and method 'onViewClicked'");
    target.mBtnEnterInvitation = Utils.castView(view, R.id.btn_enter_invitation, "field 'mBtnEnterInvitation'", TextView.class);
    btnEnterInvitationView = view;
    // The debouncing wrapper suppresses rapid repeat taps before the call reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'mTvInvitation' and method 'onViewClicked'");
    target.mTvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'mTvInvitation'", TextView.class);
    tvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvQrCode = null;
    target.mTvInvitationCode = null;
    target.mBtnEnterInvitation = null;
    target.mStateView = null;
    target.mTvInvitation = null;

    // Detaching the listeners drops their references to the activity.
    btnEnterInvitationView.setOnClickListener(null);
    btnEnterInvitationView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
  }
}
