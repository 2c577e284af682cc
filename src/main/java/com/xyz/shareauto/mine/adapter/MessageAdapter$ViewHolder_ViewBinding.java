/*
 * Wires the five views of a message row to the holder's fields by looking each one up by resource
 * id in the source view, and nulls them again on unbind. The constructor runs first. unbind works
 * only once: the second call finds the target already cleared and throws.
 */
package com.xyz.shareauto.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyz.shareauto.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws and names the field if an id is absent from the row or the
    // view cannot be cast, so the layout must hold all five ids with matching types.
    target.ivNotificationType = Utils.findRequiredViewAsType(source, R.id.iv_notification_type, "field 'ivNotificationType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMsgState = Utils.findRequiredViewAsType(source, R.id.iv_msg_state, "field 'ivMsgState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the check above turns any later unbind into an
    // error.
    this.target = null;

    target.ivNotificationType = null;
    target.tvTitle = null;
    target.ivMsgState = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
