/*
 * Shows three itinerary fragments in a ViewPager under a tab strip. The tab labels come from a
 * string array, and each tab is a colour-changing title. ViewPagerHelper.bind keeps the strip in
 * step with page scrolling, and each tab's click listener moves the pager to its page. So the
 * selected tab and the visible page follow each other in both directions. Page order and label
 * order must match, since tab i opens page i.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.base.BaseFragment;
import com.xyz.shareauto.mine.fragment.ActiveItineraryFragment;
import com.xyz.shareauto.mine.fragment.FinishItineraryFragment;
import com.xyz.shareauto.mine.fragment.WaitItineraryFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyItineraryActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private CommonPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_itinerary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initViewPager();
    }

    private void initViewPager() {
        // The array order fixes the page order, and tab i opens page i. The myItinerary labels
        // must follow the same order.
        BaseFragment[] fragments = new BaseFragment[]{
                WaitItineraryFragment.newInstance(),
                ActiveItineraryFragment.newInstance(),
                FinishItineraryFragment.newInstance()
        };
        mAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        initPeriodIndicator();
    }

    private void initPeriodIndicator() {
        // The array length sets the number of tabs. It must equal the three fragments so that each
        // tab index points to an existing page.
        final String[] titles = getResources().getStringArray(R.array.myItinerary);
        int selected = ContextCompat.getColor(this, R.color.theme_green);
        int notSelected = ContextCompat.getColor(this, R.color.color_ccc);
        // The size is read in pixels, which is why it is applied with COMPLEX_UNIT_PX below.
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_30);

        CommonNavigator navigator = new CommonNavigator(getActivity());
        // Adjust mode shares the width among the titles by weight. With a weight of 1 each, three
        // tabs get a third of the width each.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Blends between the normal and selected colours as the pager scrolls between
                // pages.
                SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(titles[index]);
                title.setNormalColor(notSelected);
                title.setSelectedColor(selected);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each tab moves the pager to its own
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the tabs. Only the colour change
                // marks the selected tab.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        // A limit of 3 keeps every one of the three fragments alive when the user switches tabs,
        // so none is rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        // Runs after setNavigator, so the bound indicator already has its titles.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
