/*
 * Connects a LeaseInfoDialog to its layout. The constructor looks up twelve input fields and a
 * submit view under a root view, stores them in the dialog's fields, and routes submit clicks to
 * the dialog's onViewClicked. unbind reverses this: it nulls every field it set and detaches the
 * click listener, so the dialog no longer holds views after teardown. The binding keeps the target
 * and the clickable view so unbind can reach them later, and it can be unbound only once.
 */
package com.xyz.shareauto.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class LeaseInfoDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LeaseInfoDialog target;

  /**
   * Held only so unbind can remove the listener attached to it.
   */
  private View submitClickView;

  @UiThread
  public LeaseInfoDialog_ViewBinding(LeaseInfoDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseInfoDialog_ViewBinding(final LeaseInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mEtCopilotName = Utils.findRequiredViewAsType(source, R.id.et_copilot_name, "field 'mEtCopilotName'", EditText.class);
    target.mEtCopilotPhone = Utils.findRequiredViewAsType(source, R.id.et_copilot_phone, "field 'mEtCopilotPhone'", EditText.class);
    target.mEtCopilotPrice = Utils.findRequiredViewAsType(source, R.id.et_copilot_price, "field 'mEtCopilotPrice'", EditText.class);
    target.mEtLeftName = Utils.findRequiredViewAsType(source, R.id.et_left_name, "field 'mEtLeftName'", EditText.class);
    target.mEtLeftPhone = Utils.findRequiredViewAsType(source, R.id.et_left_phone, "field 'mEtLeftPhone'", EditText.class);
    target.mEtLeftPrice = Utils.findRequiredViewAsType(source, R.id.et_left_price, "field 'mEtLeftPrice'", EditText.class);
    target.mEtCentreName = Utils.findRequiredViewAsType(source, R.id.et_centre_name, "field 'mEtCentreName'", EditText.class);
    target.mEtCentrePhone = Utils.findRequiredViewAsType(source, R.id.et_centre_phone, "field 'mEtCentrePhone'", EditText.class);
    target.mEtCentrePrice = Utils.findRequiredViewAsType(source, R.id.et_centre_price, "field 'mEtCentrePrice'", EditText.class);
    target.mEtRightName = Utils.findRequiredViewAsType(source, R.id.et_right_name, "field 'mEtRightName'", EditText.class);
    target.mEtRightPhone = Utils.findRequiredViewAsType(source, R.id.et_right_phone, "field 'mEtRightPhone'", EditText.class);
    target.mEtRightPrice = Utils.findRequiredViewAsType(source, R.id.et_right_price, "field 'mEtRightPrice'", EditText.class);
    // One lookup feeds both the typed field and the click listener, and the description names both
    // uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitClickView = view;
    // The debouncing listener guards against rapid repeated taps calling onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseInfoDialog target = this.target;
    // A second call to unbind fails here, because the first call nulls the target before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCopilotName = null;
    target.mEtCopilotPhone = null;
    target.mEtCopilotPrice = null;
    target.mEtLeftName = null;
    target.mEtLeftPhone = null;
    target.mEtLeftPrice = null;
    target.mEtCentreName = null;
    target.mEtCentrePhone = null;
    target.mEtCentrePrice = null;
    target.mEtRightName = null;
    target.mEtRightPhone = null;
    target.mEtRightPrice = null;
    target.mTvSubmit = null;

    // Detaches the listener so the view no longer refers to this binding or, through it, to the
    // dialog.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
