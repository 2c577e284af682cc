/*
 * Binds InvitationCodeActivity's title bar, code field and commit button, and gives the button a
 * click listener that calls the activity's onClick. The button view is kept in its own field so
 * unbind can detach that listener after nulling the activity's fields. The one-argument
 * constructor roots all lookups at the window's decor view, and unbind throws if called a second
 * time.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * Holds the commit button view separately from the activity's field, so unbind can still reach
   * it after target.mBtnCommit is set to null.
   */
  private View view2131296328;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", EditText.class);
    // The view is found once and used twice: it is cast for the field and given the listener. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    view2131296328 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it accepted, so a
    // quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtInvitationCode = null;
    target.mBtnCommit = null;

    // Removing the listener means the button no longer holds the inner listener, which refers to
    // the activity.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
