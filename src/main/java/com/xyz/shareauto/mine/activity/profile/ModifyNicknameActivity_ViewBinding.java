/*
 * Binds ModifyNicknameActivity's title bar, nickname field and save button from its layout, and it
 * forwards save-button clicks to the activity's onClick. unbind clears the three fields and the
 * listener, and it throws if it runs twice.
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

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the binding is already cleared.
   */
  private ModifyNicknameActivity target;

  private View saveClickView;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // The decor view is the lookup root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Required lookups throw, naming the field, when the id is missing or the view is not an
    // EditText.
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    saveClickView = view;
    // Taps that arrive before the previous click has been handled are dropped, so a quick double
    // tap starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtNickname = null;
    target.mBtnSave = null;

    // Removing the listener ends the view's hold on the activity that the anonymous listener
    // captured.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
