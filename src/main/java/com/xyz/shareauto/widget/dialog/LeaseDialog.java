/*
 * Shows a two-option choice with a pay view. Tapping pay dismisses the dialog and reports the
 * chosen option to the caller as a string code.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyz.shareauto.R;

public class LeaseDialog extends Dialog {

    @BindView(R.id.rb_own)
    RadioButton mRbOwn;
    @BindView(R.id.rb_aa)
    RadioButton mRbAa;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    private ClickListener listener;

    public LeaseDialog(@NonNull Context context,ClickListener listener) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_lease);
        // Must follow `setContentView` so the bound views exist.
        ButterKnife.bind(this);
        this.listener=listener;
    }

    @OnClick(R.id.tv_pay)
    public void onClick() {
        dismiss();
        // The code is "2" when `mRbOwn` is checked. In every other case it is "1", including when
        // neither button is checked. The dialog closes before `payClick` runs, and `listener` must
        // not be null.
        listener.payClick(mRbOwn.isChecked()?"2":"1");
    }

    public interface ClickListener{
        void payClick(String type);
    }
}
