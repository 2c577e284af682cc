/*
 * Shows a modal agreement prompt. Two clickable ranges inside a resource string report
 * `details(1)` or `details(2)`. The cancel and confirm views report `cancel()` or `sure()` to a
 * caller-supplied `BtnClick`. The dialog cannot be dismissed by the back key or by touching
 * outside, and the button handlers do not dismiss it, so closing it is left to the callback.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyz.shareauto.R;

public class AgreementDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private BtnClick mBtnClick;

    public AgreementDialog(@NonNull Context context, final BtnClick btnClick) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Binding has to follow `setContentView`, because the bound views are looked up in the
        // content just set. Binding earlier would fail on the required views.
        ButterKnife.bind(this);
        this.mBtnClick = btnClick;
        // The passed `btnClick` is used for the span callbacks, while `mBtnClick` serves the two
        // buttons.
        SpannableString agreement = new SpannableString(context.getResources().getString(R.string.agreement));
        agreement.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.details(1);
            }
        }), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.details(2);
            }
        }), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped span from being tinted while it is pressed.
        mTvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        mTvContent.setText(agreement);
        // Without `LinkMovementMethod`, the `TextView` does not send touches to `ClickableSpan`s
        // and the ranges cannot be clicked.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    class Clickable extends ClickableSpan {
        private View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the color is set and `super` is not called, so the default link underline is
            // not applied.
            ds.setColor(getContext().getResources().getColor(R.color.blue_7cc0f0));
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                mBtnClick.cancel();
                break;
            case R.id.tv_sure:
                mBtnClick.sure();
                break;
        }
    }

    public interface BtnClick {
        void cancel();

        void sure();

        void details(int type);
    }
}
