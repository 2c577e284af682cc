/*
 * A bottom sheet of five share targets plus cancel. Any tap first dismisses the dialog. A share
 * target then reports its integer code to the listener given at construction, while cancel reports
 * nothing.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.xyz.shareauto.R;

public class ShareDialog extends Dialog {
    @BindView(R.id.ll_wx)
    LinearLayout mLlWx;
    @BindView(R.id.ll_pyq)
    LinearLayout mLlPyq;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;
    @BindView(R.id.ll_qqkj)
    LinearLayout mLlQqkj;
    @BindView(R.id.ll_wb)
    LinearLayout mLlWb;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private shareClickListener clickListener;

    public ShareDialog(@NonNull Context context, shareClickListener shareListener) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_share);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        ButterKnife.bind(this);
        this.clickListener = shareListener;
    }


    @OnClick({R.id.ll_wx, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qqkj, R.id.ll_wb, R.id.tv_cancel})
    public void onClick(View view) {
        // Dismissal happens before the switch, so the dialog is closed even when no listener call
        // follows.
        dismiss();
        switch (view.getId()) {
            // Codes by view id: ll_pyq 1, ll_wx 2, ll_qq 3, ll_qqkj 4, ll_wb 5. The listener must
            // be non-null for these, as it is called unchecked.
            case R.id.ll_wx:
            clickListener.shareType(2);
                break;
            case R.id.ll_pyq:
                clickListener.shareType(1);
                break;
            case R.id.ll_qq:
                clickListener.shareType(3);
                break;
            case R.id.ll_qqkj:
                clickListener.shareType(4);
                break;
            case R.id.ll_wb:
                clickListener.shareType(5);
                break;
            case R.id.tv_cancel:
                // Repeats the dismiss already done above, so cancel only closes the dialog.
                dismiss();
                break;
        }
    }

    /**
     * Receives one of the codes 1 to 5 chosen in onClick.
     */
    public interface shareClickListener {
        void shareType(int type);
    }
}
