/*
 * Binds ModifyPhoneActivity's title bar, number and code fields and its two buttons from the
 * layout. Clicks on both buttons go to the activity's onClick(View), which switches on the view
 * id. unbind clears all five fields and both listeners, and it throws if the binding was already
 * cleared.
 */
package com.xyz.shareauto.mine.activity.profile;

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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; the null check in unbind relies on this.
   */
  private ModifyPhoneActivity target;

  /**
   * Both click views are kept here because unbind sets the activity's own fields to null before
   * detaching the listeners.
   */
  private View getCodeClickView;

  private View saveClickView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binds against the decor view, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // TextView, each naming the field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    getCodeClickView = view;
    // The debouncing listeners share one enabled flag, so a tap on either button that arrives
    // before the previous click has been handled is dropped, even across the two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the activity's switch can choose between getting a code and
        // saving by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    saveClickView = view;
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
    ModifyPhoneActivity target = this.target;
    // A second unbind throws here instead of acting on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mBtnSave = null;

    // Detaching the listeners stops the views from keeping the captured activity reachable.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
