// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation): called members only.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mLazyInited;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        dispatchLazyInit();
    }

    /**
     * In a ViewPager the adapter marks the current page as visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchLazyInit();
        }
    }

    /**
     * Shown through a show transaction (showHideFragment).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    /**
     * A new view gets its own lazy init when it first becomes visible.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInited = false;
    }

    /**
     * Fires onLazyInitView the first time the view exists while the fragment is neither hidden
     * nor marked invisible to the user.
     */
    private void dispatchLazyInit() {
        if (mLazyInited || getView() == null || isHidden() || !getUserVisibleHint()) {
            return;
        }
        mLazyInited = true;
        onLazyInitView(mSavedInstanceState);
    }

    /**
     * Called once, the first time the fragment becomes visible to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }
}
