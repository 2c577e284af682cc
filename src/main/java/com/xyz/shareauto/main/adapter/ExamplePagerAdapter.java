/*
 * Pager adapter that shows a list of image files, one ImageView per page, loaded through Glide
 * with center crop and full disk caching. The object handed back to the pager for each page is the
 * ImageView itself. That is why isViewFromObject compares by identity and destroyItem removes that
 * same view. A null list counts as empty.
 */
package com.xyz.shareauto.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private List<File> mDataList;

    public ExamplePagerAdapter(List<File> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        Glide.with(imageView)
                .load(mDataList.get(position))
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);

        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles, so any tab indicator linked to this pager shows empty labels.
        return "";
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
