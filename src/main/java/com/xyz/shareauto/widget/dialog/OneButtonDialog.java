/*
 * A message dialog with an optional title and one confirm button, configured through chained
 * setters that each return the dialog. The constructor inflates and binds the layout, hides the
 * title and makes the message scroll. setTitle and setTitleRes later show or hide the title
 * depending on whether text is given. A tap on the button goes to the listener if one is set, and
 * the listener then decides whether to dismiss; without a listener the dialog dismisses itself.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyz.shareauto.R;

public class OneButtonDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.card_place)
    CardView mCardPlace;
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    public OneButtonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_one_button);
        ButterKnife.bind(this);
        // The title starts hidden, so a dialog that never sets one shows only the message and the
        // button.
        mTvTitle.setVisibility(View.GONE);
        // Lets a long message scroll inside its text view instead of being cut off.
        mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (mListener != null) {
                    // The dialog is not dismissed here; the listener receives it and must call
                    // dismiss itself if it should close.
                    mListener.onClickButton(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null by default, which makes the button simply dismiss.
     */
    private Listener mListener;

    public OneButtonDialog setListener(Listener listener) {
        this.mListener = listener;
        return this;
    }



    public OneButtonDialog setCancelableReturn(boolean flag) {
        this.setCancelable(flag);
        return this;
    }

    public OneButtonDialog setTitleRes(@StringRes int stringId) {
        // Zero counts as no title: the text is cleared and the view hidden, since 0 is never a
        // valid resource id.
        if (stringId == 0) {
            mTvTitle.setText("");
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(stringId);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public OneButtonDialog setTitle(String str) {
        // Null or empty text hides the title, matching setTitleRes with 0.
        if (TextUtils.isEmpty(str)) {
            mTvTitle.setText("");
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(str);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public OneButtonDialog setMessageText(@StringRes int stringId) {
        mTvMessage.setText(stringId);
        return this;
    }

    public OneButtonDialog setMessageText(String message) {
        mTvMessage.setText(message);
        return this;
    }


    public OneButtonDialog setButton(@StringRes int stringId) {
        mBtnSure.setText(stringId);
        return this;
    }

    public OneButtonDialog setButton(String message) {
        mBtnSure.setText(message);
        return this;
    }

    public OneButtonDialog resetButton() {
        // Restores the default label after setButton has changed it.
        mBtnSure.setText(R.string.queding);
        return this;
    }

    public interface Listener {
        void onClickButton(OneButtonDialog dialog);
    }

    public interface CancelListener {
        void onClickCacel(OneButtonDialog dialog);
    }
}
