/*
 * Declares a BaseActivity subclass whose only member returns 0 as its layout id.
 */
package com.xyz.shareauto.main.activity;

import com.xyz.shareauto.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
