/*
 * Binds the title bar, content text view and state view of CommonProblemInfoActivity to its
 * fields, and clears them on unbind().
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class CommonProblemInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(), which makes a repeated call throw.
     */
    private CommonProblemInfoActivity target;

    @UiThread
    public CommonProblemInfoActivity_ViewBinding(CommonProblemInfoActivity target) {
        // Searches the window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemInfoActivity_ViewBinding(CommonProblemInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemInfoActivity target = this.target;
        // Guards against a second unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views.
        target.mTitle = null;
        target.mTvContent = null;
        target.mStateView = null;
    }
}
