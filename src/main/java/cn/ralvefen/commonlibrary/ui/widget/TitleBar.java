/*
 * Builds a bar of three TextViews stacked in a FrameLayout and placed by layout gravity: back at
 * the start, title centred over the whole width, right text at the end. Title and right text come
 * from the tb_title and tb_right_text attributes. The back text has no click action until leftExit
 * or setLeftOnClickListener is called.
 */
package cn.ralvefen.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.R;

/**
 * 标题栏：左边返回，中间标题，右边文字（设置了 tb_right_text 才显示）
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftText;
    private final TextView mTitleText;
    /**
     * Public so callers can change the right text directly; it stays hidden when the attribute was
     * empty unless a caller makes it visible.
     */
    public TextView rightText;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));

        mLeftText = newText(context, 15, Gravity.START | Gravity.CENTER_VERTICAL);
        mLeftText.setText("返回");
        mTitleText = newText(context, 17, Gravity.CENTER);
        rightText = newText(context, 15, Gravity.END | Gravity.CENTER_VERTICAL);

        // Both strings are read out before recycle, because the typed array must not be used after
        // it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleText.setText(a.getString(R.styleable.TitleBar_tb_title));
        String right = a.getString(R.styleable.TitleBar_tb_right_text);
        a.recycle();
        rightText.setText(right);
        rightText.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
    }

    private TextView newText(Context context, int sp, int gravity) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        // This gravity centres the text inside its own view; the gravity argument in the layout
        // params decides where the view sits in the bar.
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
        addView(tv, lp);
        return tv;
    }

    private int dp(int value) {
        // Adds 0.5 before truncating to round to the nearest pixel: 48 dp at density 2.75 is 132.0
        // + 0.5, giving 132 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 点击返回关闭该页面
     */
    public void leftExit(final Activity activity) {
        mLeftText.setOnClickListener(v -> activity.finish());
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        mTitleText.setText(resId);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
