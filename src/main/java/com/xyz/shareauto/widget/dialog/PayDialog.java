/*
 * A bottom-anchored payment dialog that shows the amount due, lets the user pick one of three
 * payment methods and reports the choice as a string code. Radio clicks update payType. The pay
 * button dismisses the dialog and passes the current code to the listener supplied at
 * construction.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.xyz.shareauto.R;

public class PayDialog extends Dialog {
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.rb_wechat)
    RadioButton mRbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rb_yue)
    RadioButton mRbYue;
    @BindView(R.id.rg_pay_method)
    RadioGroup mRgPayMethod;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    /**
     * Code of the selected method: 1 for rb_wechat, 2 for rb_alipay, 3 for rb_yue. It starts at 1
     * to match the radio button checked in the constructor.
     */
    private String payType = "1";
    private ClickListener clickListener;

    public PayDialog(@NonNull Context context,String totalPrice ,ClickListener clickListener) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        DialogUtil.adjustDialogLayout(this, true, false);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        // The price string is appended as given, so a null totalPrice would appear as the text
        // null.
        mTvPayMoney.setText("需支付：￥"+ totalPrice);
        this.clickListener = clickListener;
        // Checking the button in code does not run onClick, so payType relies on its initial value
        // of 1 to agree with it.
        mRbWechat.setChecked(true);
    }


    @OnClick({R.id.rb_wechat, R.id.rb_alipay, R.id.rb_yue, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_wechat:
                payType = "1";
                break;
            case R.id.rb_alipay:
                payType = "2";
                break;
            case R.id.rb_yue:
                payType = "3";
                break;
            case R.id.btn_pay:
                dismiss();
                // The listener is called after dismiss and must be non-null, since it is never
                // checked.
                this.clickListener.payClick(payType);
                break;
        }
    }

    public interface ClickListener {
        void payClick(String payType);

    }
}
