/*
 * Looks up the title bar, tab strip and pager that MyItineraryActivity uses and writes them into
 * its package-visible fields. unbind clears them again. Each view must exist with the stated type,
 * and the quoted field name in a failure message shows which one was missing.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyItineraryActivity_ViewBinding implements Unbinder {
    private MyItineraryActivity target;

    @UiThread
    public MyItineraryActivity_ViewBinding(MyItineraryActivity target) {
        // Uses the decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyItineraryActivity_ViewBinding(MyItineraryActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyItineraryActivity target = this.target;
        // Unbinding works only once. A repeated call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
