/*
 * Binds the title bar, list and state view of CommonProblemActivity to its fields, and clears them
 * again on unbind().
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a second call then throws.
     */
    private CommonProblemActivity target;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to the views.
        target.mTitleBar = null;
        target.mRecycler = null;
        target.mStateView = null;
    }
}
