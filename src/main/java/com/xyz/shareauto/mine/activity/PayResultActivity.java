/*
 * Shows the outcome of a payment or a deposit refund. The type from the intent picks the icon, the
 * title and the default text. An optional message extra, when it is not empty, replaces that text.
 * The back button closes the screen.
 */
package com.xyz.shareauto.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayResultActivity extends BaseActivity {
    public static final int TYPE_PAY_SUCCESS = 0;//支付成功
    public static final int TYPE_PAY_FAILURE = 1;//支付失败
    public static final int TYPE_DEPOSIT_REFUND_FAILURE = 2;//押金退回失败
    public static final int TYPE_DEPOSIT_REFUND_SUCCESS = 3;//押金退回成功

    /**
     * Lets lint limit the type arguments to these four constants. With SOURCE retention there is
     * no check at run time.
     */
    @IntDef({
            TYPE_PAY_SUCCESS,
            TYPE_PAY_FAILURE,
            TYPE_DEPOSIT_REFUND_FAILURE,
            TYPE_DEPOSIT_REFUND_SUCCESS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }


    public static Intent newIntent(Activity activity, @Type int type) {
        // Without a message, the screen shows the default text for the type.
        return newIntent(activity, type, null);
    }

    public static Intent newIntent(Activity activity, @Type int type, String message) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("type", type);
        // The extra is added only when there is a message, so resolveIntent then reads null.
        if (message != null) {
            intent.putExtra("message", message);
        }
        return intent;
    }

    private void resolveIntent() {
        Intent intent = getIntent();
        // An intent without a type is shown as a successful payment.
        mType = intent.getIntExtra("type", TYPE_PAY_SUCCESS);
        mMessage = intent.getStringExtra("message");
    }

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.btn_back)
    TextView mBtnBack;
    private int mType;
    private String mMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        mTitleBar.leftExit(this);

        // A value outside the four constants matches no case. Icon and title are then not set, and
        // the text stays as laid out unless a message is given.
        switch (mType) {
            case TYPE_PAY_SUCCESS:
                setImage(true);
                mTitleBar.setTitle(R.string.zhifujieguo);
                mTvMessage.setText(R.string.zhifuchenggong);
                break;
            case TYPE_PAY_FAILURE:
                setImage(false);
                mTitleBar.setTitle(R.string.zhifujieguo);
                mTvMessage.setText(R.string.zhifushibai);
                break;
            case TYPE_DEPOSIT_REFUND_FAILURE:
                setImage(false);
                mTitleBar.setTitle(R.string.tuihuanjieguo);
                mTvMessage.setText(R.string.tuiyajinshibai10gongzuori);
                break;
            case TYPE_DEPOSIT_REFUND_SUCCESS:
                setImage(true);
                mTitleBar.setTitle(R.string.tuihuanjieguo);
                mTvMessage.setText(R.string.nindeyajingyichenggongtuihuan);
                break;
        }

        // Overrides the default text. An empty string counts as no message, so the default stays.
        // For example, a failed payment launched with a message shows that message in place of
        // zhifushibai.
        if (!TextUtils.isEmpty(mMessage)) {
            mTvMessage.setText(mMessage);
        }
    }

    private void setImage(boolean success) {
        // true selects ic_chengg and false selects ic_shib.
        mIvResult.setImageResource(success ? R.drawable.ic_chengg : R.drawable.ic_shib);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
