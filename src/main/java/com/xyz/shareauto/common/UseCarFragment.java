package com.xyz.shareauto.common;

import android.os.Bundle;

import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseFragment;

/**
 * Empty page behind the bottom bar's scan and delivery tabs, which are actions, not pages: it only
 * keeps MainActivity's fragment indices in step with the tab positions.
 */
public class UseCarFragment extends BaseFragment {

    public static UseCarFragment newInstance() {
        Bundle args = new Bundle();
        UseCarFragment fragment = new UseCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_car;
    }
}
