/*
 * A reusable confirm dialog with an optional title, a message and two buttons. The constructor
 * applies the dialog style, inflates the layout, binds the view fields and hides the title. Every
 * setter returns the dialog so calls can be chained before show(). A button click goes to its
 * listener if one is set; otherwise the dialog just dismisses.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyz.shareauto.R;

/**
 * 可复用dialog
 */
public class TwoButtonDialog extends Dialog {

  @BindView(R.id.tv_title)
  TextView mTvTitle;

  @BindView(R.id.tv_message)
  TextView mTvMessage;

  @BindView(R.id.btn_cancel)
  TextView mBtnCancel;

  @BindView(R.id.btn_sure)
  TextView mBtnSure;

  @BindView(R.id.card_place)
  CardView mCardPlace;

  /** 确定按钮监听 */
  private Listener mSureListener;
  /** 取消按钮监听 */
  private Listener mCancelListener;

  /**
   * 创建实例
   */
  public TwoButtonDialog(@NonNull Context context) {
    // Applies the shared dialog theme before any content is set.
    super(context, R.style.CommonDialogStyle);
    setContentView(R.layout.dialog_two_button);
    // Must follow setContentView, because binding looks up views inside the window; until it runs
    // every @BindView field is null.
    ButterKnife.bind(this);
    // The title stays hidden until setTitleText is given a non-zero id or non-empty text.
    mTvTitle.setVisibility(View.GONE);
  }

  /**
   * When a listener is set the dialog is not dismissed automatically, so the listener must call
   * dismiss() itself if the dialog should close.
   */
  @OnClick({ R.id.btn_cancel, R.id.btn_sure })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_sure:
        if (mSureListener != null) {
          mSureListener.onClickButton(this);
        } else {
          dismiss();
        }
        break;
      case R.id.btn_cancel:
        if (mCancelListener != null) {
          mCancelListener.onClickButton(this);
        } else {
          dismiss();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 设置确定动作监听
   */
  public TwoButtonDialog setSureListener(Listener listener) {
    mSureListener = listener;
    return this;
  }

  /**
   * 设置取消动作监听
   */
  public TwoButtonDialog setCancelListener(Listener listener) {
    mCancelListener = listener;
    return this;
  }

  /**
   * 点击空白是否能够取消。默认true，且返回键可以取消。
   */
  public TwoButtonDialog setCancelableReturn(boolean cancelable) {
    // With false, Dialog ignores both the back key and touches outside the window.
    setCancelable(cancelable);
    return this;
  }

  /**
   * 设置标题
   */
  public TwoButtonDialog setTitleText(@StringRes int resId) {
    // Id 0 means no resource: the title is cleared and hidden rather than passed to setText.
    if (resId == 0) {
      mTvTitle.setText("");
      mTvTitle.setVisibility(View.GONE);
    } else {
      mTvTitle.setText(resId);
      mTvTitle.setVisibility(View.VISIBLE);
    }
    return this;
  }

  /**
   * 设置标题
   */
  public TwoButtonDialog setTitleText(String text) {
    // Both null and "" count as empty here, so either hides the title.
    if (TextUtils.isEmpty(text)) {
      mTvTitle.setText("");
      mTvTitle.setVisibility(View.GONE);
    } else {
      mTvTitle.setText(text);
      mTvTitle.setVisibility(View.VISIBLE);
    }
    return this;
  }

  /**
   * 设置主要内容
   */
  public TwoButtonDialog setMessageText(@StringRes int resId) {
    // Unlike the String overload this leaves the message gravity untouched, so alignment stays
    // whatever the layout or an earlier String call set.
    mTvMessage.setText(resId);
    return this;
  }

  /**
   * 设置主要内容
   */
  public TwoButtonDialog setMessageText(String text) {
    mTvMessage.setText(text);
    mTvMessage.setGravity(Gravity.CENTER);
    return this;
  }

  /**
   * 设置确定按钮文字
   */
  public TwoButtonDialog setSureButton(@StringRes int resId) {
    mBtnSure.setText(resId);
    return this;
  }

  /**
   * 设置确定按钮文字
   */
  public TwoButtonDialog setSureButton(String text) {
    mBtnSure.setText(text);
    return this;
  }

  /**
   * 设置取消按钮文字
   */
  public TwoButtonDialog setCancelButton(@StringRes int resId) {
    mBtnCancel.setText(resId);
    return this;
  }

  /**
   * 设置取消按钮文字
   */
  public TwoButtonDialog setCancelButton(String text) {
    mBtnCancel.setText(text);
    return this;
  }

  /**
   * 重置按钮
   */
  public TwoButtonDialog resetButtons() {
    // Restores both labels to their default string resources; the listeners are left as they are.
    mBtnSure.setText(R.string.shi);
    mBtnCancel.setText(R.string.fou);
    return this;
  }

  /**
   * 按钮点击监听
   *
   */
  public interface Listener {

    /**
     * 按钮点击
     */
    void onClickButton(TwoButtonDialog dialog);
  }

  public interface CancelListener{
    /**
     * 取消时回调
     * @param dialog
     */
    void onClickCacel(TwoButtonDialog dialog);
  }
}
