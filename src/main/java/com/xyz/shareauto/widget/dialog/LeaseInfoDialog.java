/*
 * Edits twelve text fields, a name, a phone and a price for each of four labelled slots. It can
 * prefill them from a `LeaseInfoBean` and returns them in a bean when submit is tapped. `setData`
 * copies bean to fields, and submit copies fields back into the dialog's own bean before handing
 * it to the listener and dismissing.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyz.shareauto.R;
import com.xyz.shareauto.http.bean.LeaseInfoBean;

public class LeaseInfoDialog extends Dialog {

    @BindView(R.id.et_copilot_name)
    EditText mEtCopilotName;
    @BindView(R.id.et_copilot_phone)
    EditText mEtCopilotPhone;
    @BindView(R.id.et_copilot_price)
    EditText mEtCopilotPrice;
    @BindView(R.id.et_right_name)
    EditText mEtRightName;
    @BindView(R.id.et_right_phone)
    EditText mEtRightPhone;
    @BindView(R.id.et_right_price)
    EditText mEtRightPrice;
    @BindView(R.id.et_centre_name)
    EditText mEtCentreName;
    @BindView(R.id.et_centre_phone)
    EditText mEtCentrePhone;
    @BindView(R.id.et_centre_price)
    EditText mEtCentrePrice;
    @BindView(R.id.et_left_name)
    EditText mEtLeftName;
    @BindView(R.id.et_left_phone)
    EditText mEtLeftPhone;
    @BindView(R.id.et_left_price)
    EditText mEtLeftPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private Context mContext;
    LeaseInfoBean leaseInfoBean;
    private ClickListener clickListener;

    public LeaseInfoDialog(@NonNull Context context, ClickListener clickListener) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_lease_info);
        // Must follow `setContentView`, because the twelve `EditText`s are looked up in that
        // content.
        ButterKnife.bind(this);
        this.mContext = context;
        // One bean is created per dialog and refilled on every submit. A caller that keeps the
        // reference will see it overwritten by a later submit.
        leaseInfoBean = new LeaseInfoBean();
        this.clickListener = clickListener;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Each value is read as the raw text, so empty fields arrive as empty strings, not null,
        // and nothing is trimmed or validated.
        leaseInfoBean.copilot_name = mEtCopilotName.getText().toString();
        leaseInfoBean.copilot_phone = mEtCopilotPhone.getText().toString();
        leaseInfoBean.copilot_price = mEtCopilotPrice.getText().toString();
        leaseInfoBean.left_name = mEtLeftName.getText().toString();
        leaseInfoBean.left_phone = mEtLeftPhone.getText().toString();
        leaseInfoBean.left_price = mEtLeftPrice.getText().toString();
        leaseInfoBean.centre_name = mEtCentreName.getText().toString();
        leaseInfoBean.centre_phone = mEtCentrePhone.getText().toString();
        leaseInfoBean.centre_price = mEtCentrePrice.getText().toString();
        leaseInfoBean.right_name = mEtRightName.getText().toString();
        leaseInfoBean.right_phone = mEtRightPhone.getText().toString();
        leaseInfoBean.right_price = mEtRightPrice.getText().toString();
        // The listener runs before `dismiss`, so an exception in it leaves the dialog showing.
        // `clickListener` must not be null.
        clickListener.submitClick(leaseInfoBean);
        dismiss();
    }

    public void setData(LeaseInfoBean data) {
        // A null bean leaves the current field contents alone. Null strings inside a non-null bean
        // are shown as empty text by `setText`.
        if (data != null) {
            mEtCopilotName.setText(data.copilot_name);
            mEtCopilotPhone.setText(data.copilot_phone);
            mEtCopilotPrice.setText(data.copilot_price);

            mEtCentreName.setText(data.centre_name);
            mEtCentrePhone.setText(data.centre_phone);
            mEtCentrePrice.setText(data.centre_price);

            mEtRightName.setText(data.right_name);
            mEtRightPhone.setText(data.right_phone);
            mEtRightPrice.setText(data.right_price);

            mEtLeftName.setText(data.left_name);
            mEtLeftPhone.setText(data.left_phone);
            mEtLeftPrice.setText(data.left_price);
        }
    }

    public interface ClickListener {
        void submitClick(LeaseInfoBean leaseInfoBean);
    }
}
