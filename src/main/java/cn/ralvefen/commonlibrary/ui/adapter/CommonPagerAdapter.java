/*
 * Serves a fixed set of fragments to a ViewPager: page i is the i-th fragment given to the
 * constructor, and the page count is their number, so a position past the end throws.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 固定页面的 ViewPager 适配器，每页一个 Fragment
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;

    public CommonPagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
