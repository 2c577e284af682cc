/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id, assigns the fields, and gives seven clickable views a listener that forwards
 * to target.onClick. The seven view fields keep those clicked views so unbind can detach their
 * listeners. unbind clears the activity's fields and listeners and may run only once per instance.
 */
package com.xyz.shareauto.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check there relies on it to reject a second call.
   */
  private LoginActivity target;

  private View view2131296766;

  private View view2131296724;

  private View view2131296328;

  private View view2131296708;

  private View view2131296302;

  private View view2131296762;

  private View view2131296764;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is absent or the view has the wrong type, naming
    // the field in the message. A layout missing any of these ids therefore fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131296766 = view;
    // DebouncingOnClickListener ignores further taps until its reset is posted back on the main
    // thread, so a quick double tap reaches onClick once. Every listener here forwards to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'mTvContract' and method 'onClick'");
    target.mTvContract = Utils.castView(view, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_agreement, "field 'mAreaAgreement' and method 'onClick'");
    target.mAreaAgreement = Utils.castView(view, R.id.area_agreement, "field 'mAreaAgreement'", LinearLayout.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone_login and tv_privacy have no field in the activity, so only the view reference is
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onClick'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of running on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mTvRegister = null;
    target.mTvForgetPwd = null;
    target.mBtnCommit = null;
    target.mCheckbox = null;
    target.mTvContract = null;
    target.mAreaAgreement = null;

    // Listeners are removed as well as fields cleared, so these views no longer hold listeners
    // that reference the activity.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
