// Stand-in for Banner 1.4.x (com.youth.banner): called members only.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one image view per image (made and loaded by the image loader) and, with more
 * than one, moves on every BannerConfig.TIME ms while auto-play runs. No indicator is drawn.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final List<Object> mImageUrls = new ArrayList<>();
    private final List<ImageView> mImageViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // This wraps from the last page back to the first by modulo (with 3 pages, page 2 goes
            // to 0), unlike the library, which pads both ends with copy pages to loop without a
            // jump back.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImageViews.size());
            postDelayed(this, BannerConfig.TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** The stand-in draws no indicator in any style. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);
        return this;
    }

    /** Builds the pages from the images set and starts auto-play. */
    public Banner start() {
        mImageViews.clear();
        for (Object url : mImageUrls) {
            ImageView view = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), url, view);
            mImageViews.add(view);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mImageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mNext);
        if (mImageViews.size() > 1) {
            postDelayed(mNext, BannerConfig.TIME);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mNext);
    }
}
