/*
 * Binds the views of RegisterForgotPwdActivity's layout into the activity's fields, and sends
 * clicks on the send-code and commit views to the activity's single onClick. unbind undoes all of
 * it. The binding keeps the activity and the two clickable views from construction until unbind,
 * which may run only once; after it, the activity's view fields are null.
 */
package com.xyz.shareauto.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class RegisterForgotPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private RegisterForgotPwdActivity target;

  /**
   * The two click sources are kept so that unbind can detach their listeners after it has nulled
   * the typed fields on the activity.
   */
  private View sendCodeView;
  private View commitView;

  @UiThread
  public RegisterForgotPwdActivity_ViewBinding(RegisterForgotPwdActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterForgotPwdActivity_ViewBinding(final RegisterForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Both clickable views call the same target.onClick and pass in the clicked view, which is the
    // only hint onClick gets about which button was pressed.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops a second tap that lands before the next frame, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", EditText.class);
    target.mFlYaoqing = Utils.findRequiredViewAsType(source, R.id.fl_yaoqing, "field 'mFlYaoqing'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterForgotPwdActivity target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnSendCode = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mBtnCommit = null;
    target.mEtInvitationCode = null;
    target.mFlYaoqing = null;

    // Removing the listeners drops each anonymous listener's hold on the activity; the activity's
    // fields were already cleared above.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
