/*
 * Builds a bottom-anchored action sheet. It shows a vertical list of text rows above a cancel
 * view. A `Builder` creates the dialog at once, passes each setter call straight to it, and turns
 * the collected strings into rows only when `build()` runs. Row styles come from resources in the
 * constructor, and an explicit item color replaces the resource color. Tapping a row closes the
 * sheet and then reports the row's zero-based position to the listener. Tapping cancel only closes
 * it.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.xyz.shareauto.R;

import java.util.ArrayList;

public class ActionSheetDialog extends Dialog {

    /**
     * Size and height are read with `getDimension`, so both are in pixels, not sp or dp.
     */
    private float mItemTextSize;
    private int mItemColor;
    private float mItemHeight;

    private Context mContext;
    private LinearLayout llContent;
    private OnSheetItemClickListener mOnSheetItemClickListener;
    /**
     * Holds row labels in the order they were added. That order becomes the positions passed to
     * the listener.
     */
    private final ArrayList<String> mItemList;
    private float mLineHeight;
    private int mLineColor;

    private TextView tvCancel;

    /**
     * Only reachable through `Builder`. `initDialog` must run before `initParams` only in the
     * sense that neither depends on the other, but both must finish before any `Builder` setter
     * overrides a value.
     */
    private ActionSheetDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mItemList = new ArrayList<>();
        initDialog();
        initParams();
    }

    private void initParams() {
        Resources res = mContext.getResources();
        // This runs inside the constructor, before any `Builder` call, so a later `setItemColor`
        // replaces this resource color rather than being replaced by it.
        mItemColor = ResourcesCompat.getColor(res, R.color.action_sheet_item_text_color, null);
        mItemTextSize = res.getDimension(R.dimen.action_sheet_item_text_size);
        mItemHeight = res.getDimension(R.dimen.action_sheet_item_height);
        mLineHeight = res.getDimension(R.dimen.action_sheet_line_height);
        mLineColor = ResourcesCompat.getColor(res, R.color.action_sheet_line_color, null);
    }

    private void initDialog() {
        // Inflated with no parent, so the layout's root layout params are ignored until
        // `setContentView` attaches the view to the window.
        View root = LayoutInflater.from(mContext).inflate(R.layout.action_sheet_layout, null);
        DialogUtil.adjustDialogLayout(this, true, false);

        llContent = root.findViewById(R.id.ll_content);
        tvCancel = root.findViewById(R.id.tv_cancel);
        // Cancel closes the sheet without calling `mOnSheetItemClickListener`, so callers never
        // see a position for it.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(root);
        // Pins the window to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public static ActionSheetDialog.Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public OnSheetItemClickListener getOnSheetItemClickListener() {
        return mOnSheetItemClickListener;
    }

    public void setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
        mOnSheetItemClickListener = onSheetItemClickListener;
    }

    private void addItem(String item) {
        mItemList.add(item);
    }

    private void addItem(@StringRes int resId) {
        mItemList.add(mContext.getString(resId));
    }

    private void setItemColor(int color) {
        mItemColor = color;
    }

    /**
     * Appends one row per stored label to `llContent`. Each call appends a full new set, so it is
     * meant to run once, through `build()`. With an empty list it adds nothing and only the cancel
     * view shows.
     */
    private void setSheetItems() {
        if (mItemList.size() <= 0) {
            return;
        }
        int size = mItemList.size();
        for (int i = 0; i < size; i++) {
            // Copied into a final local so each click listener reports its own row rather than the
            // loop's last value.
            final int index = i;
            String name = mItemList.get(index);
            TextView tv = new TextView(mContext);
            tv.setText(name);
            // `COMPLEX_UNIT_PX` is needed because `mItemTextSize` is already in pixels. Without it
            // the value would be read as sp and scaled a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mItemTextSize);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mItemColor);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) mItemHeight);
            tv.setLayoutParams(lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the callback runs. A null listener makes a tap just
                    // close the sheet.
                    dismiss();
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onClick(index);
                    }
                }
            });

            llContent.addView(tv);

            //添加背景选择器
            if (size == 1) {
                tv.setBackgroundResource(R.drawable.selector_action_sheet_single);
            } else {
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.selector_action_sheet_top);
                    View line = newLine();
                    llContent.addView(line);
                } else if (i < size - 1) {
                    tv.setBackgroundResource(R.drawable.selector_action_sheet_middle);
                    View line = newLine();
                    llContent.addView(line);
                } else {
                    tv.setBackgroundResource(R.drawable.selector_action_sheet_bottom);
                }
            }
        }
    }

    @NonNull
    private View newLine() {
        View line = new View(mContext);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) mLineHeight);
        line.setBackgroundColor(mLineColor);
        line.setLayoutParams(lineParams);
        return line;
    }

    /**
     * Wraps one dialog instance created in its constructor. Every setter changes that instance at
     * once, and items must be added before `build()`.
     */
    public static class Builder {

        private ActionSheetDialog mDialog;

        public Builder(Context context) {
            mDialog = new ActionSheetDialog(context);
        }

        public Builder setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
            mDialog.setOnSheetItemClickListener(onSheetItemClickListener);
            return this;
        }

        public Builder addItem(String item) {
            mDialog.addItem(item);
            return this;
        }

        public Builder addItem(@StringRes int resId) {
            mDialog.addItem(resId);
            return this;
        }

        public Builder setItemColor(@ColorInt int color) {
            mDialog.setItemColor(color);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Turns the stored labels into rows and returns the same dialog each time, so calling it
         * twice duplicates the rows.
         */
        public ActionSheetDialog build() {
            mDialog.setSheetItems();

            return mDialog;
        }

        /**
         * Builds the sheet and shows it in one step.
         */
        public void show() {
            build().show();
        }
    }

    /**
     * Receives the tapped row's index, counted from 0 in the order `addItem` was called.
     */
    public interface OnSheetItemClickListener {
        void onClick(int position);
    }
}
