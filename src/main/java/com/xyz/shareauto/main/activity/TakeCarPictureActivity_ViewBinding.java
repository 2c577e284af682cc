/*
 * Binds the activity's title bar, grid, upload button, countdown label, car-number label and
 * countdown frame to their layout views, and routes upload button clicks to the activity's
 * onClick. unbind clears those fields and the button's listener so the views are no longer
 * referenced from the activity.
 */
package com.xyz.shareauto.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

public class TakeCarPictureActivity_ViewBinding implements Unbinder {
    private TakeCarPictureActivity target;

    private View viewBtUploadImg;

    @UiThread
    public TakeCarPictureActivity_ViewBinding(TakeCarPictureActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeCarPictureActivity_ViewBinding(final TakeCarPictureActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // The button view is looked up once, used for both the field and the click listener, and
        // kept so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.bt_uploadImg, "field 'mBtUploadImg' and method 'onClick'");
        target.mBtUploadImg = Utils.castView(view, R.id.bt_uploadImg, "field 'mBtUploadImg'", Button.class);
        viewBtUploadImg = view;
        // Clicks go through ButterKnife's debouncing listener, which ignores repeat clicks fired
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mFlTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'mFlTime'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeCarPictureActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecycler = null;
        target.mBtUploadImg = null;
        target.mTvTime = null;
        target.mTvCarNum = null;
        target.mFlTime = null;

        viewBtUploadImg.setOnClickListener(null);
        viewBtUploadImg = null;
    }
}
