/*
 * Connects PhoneLoginActivity's annotated fields and its onClick method to the views of the
 * inflated layout. The constructor finds each required view in the source tree and casts it to the
 * field's type. For the four clickable views it installs a debouncing listener that forwards to
 * target.onClick, and it keeps those views so unbind can detach the listeners. unbind clears the
 * target's fields and listeners and can succeed only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View btnCommitView;

  private View tvContractView;

  private View areaAgreementView;

  private View btnSendCodeView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The lookup and the cast are split here so the raw view can be kept for the listener and
    // detached later.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    btnCommitView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable step has
    // run on the main thread, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'mTvContract' and method 'onClick'");
    target.mTvContract = Utils.castView(view, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_agreement, "field 'mAreaAgreement' and method 'onClick'");
    target.mAreaAgreement = Utils.castView(view, R.id.area_agreement, "field 'mAreaAgreement'", LinearLayout.class);
    areaAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'", TextView.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mBtnCommit = null;
    target.mCheckbox = null;
    target.mTvContract = null;
    target.mAreaAgreement = null;
    target.mBtnSendCode = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping a
    // reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    areaAgreementView.setOnClickListener(null);
    areaAgreementView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
  }
}
