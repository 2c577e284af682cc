// Stand-in for MultiStateView 1.3.x (com.kennyc.view): called members only.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one of four views: the content (its child from XML) or the loading, empty or error view
 * inflated from msv_loadingView, msv_emptyView and msv_errorView when it is built.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private int mViewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        mViewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflate(inflater, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        mEmptyView = inflate(inflater, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        mErrorView = inflate(inflater, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        a.recycle();
        // added only now that the fields are set, so addView does not take them for the content
        for (View v : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            if (v != null) {
                addView(v);
            }
        }
    }

    private View inflate(LayoutInflater inflater, int layoutId) {
        return layoutId == 0 ? null : inflater.inflate(layoutId, this, false);
    }

    /** Every addView ends here: a child that is not a state view is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != mLoadingView && child != mEmptyView && child != mErrorView) {
            mContentView = child;
        }
        super.addView(child, index, params);
        child.setVisibility(child == getView(mViewState) ? VISIBLE : GONE);
    }

    @Nullable
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_LOADING:
                return mLoadingView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_ERROR:
                return mErrorView;
            case VIEW_STATE_CONTENT:
                return mContentView;
            default:
                return null;
        }
    }

    public int getViewState() {
        return mViewState;
    }

    /** Shows the view of that state and hides the others; an unchanged state does nothing. */
    public void setViewState(int state) {
        if (state == mViewState) {
            return;
        }
        mViewState = state;
        View shown = getView(state);
        for (View v : new View[]{mContentView, mLoadingView, mEmptyView, mErrorView}) {
            if (v != null) {
                v.setVisibility(v == shown ? VISIBLE : GONE);
            }
        }
    }
}
