/*
 * A bottom-bar tab that shows only a centred 27dp icon, tinted one colour when selected and
 * another when not. Every constructor leads to init, which sets a borderless ripple background and
 * adds the icon. setSelected swaps the tint, and setTabPosition(0) selects the tab at once.
 */
package com.xyz.shareauto.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xyz.shareauto.R;

public class IconBottomBarTab extends FrameLayout implements BottomBarTab {


    private ImageView mIcon;
    private Context mContext;
    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition=-1;//这个标识tab的位置
    public IconBottomBarTab(Context context, @DrawableRes int icon) {
        this(context, null, icon);
    }

    public IconBottomBarTab(Context context, AttributeSet attrs, @DrawableRes int icon) {
        this(context, attrs, 0, icon);
    }

    /**
     * There is no (Context, AttributeSet) constructor, so this tab is built in code and cannot be
     * inflated from XML.
     */
    public IconBottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon) {
        super(context, attrs, defStyleAttr);
        init(context,icon);
    }

    private void init(Context context,@DrawableRes int icon){
        mContext = context;

        // Reads the theme's borderless selectable background; the drawable is taken before
        // recycle() returns the TypedArray.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        setBackgroundDrawable(drawable);

        FrameLayout.LayoutParams params;

        // icon
        mIcon = new ImageView(context);
        // Converts 27dp to pixels for the square icon; at density 2.0 this is 54 px, and the cast
        // truncates any fraction.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        params = new LayoutParams(px, px);
        params.gravity = Gravity.CENTER;
        mIcon.setImageResource(icon);
        mIcon.setLayoutParams(params);
        // Starts with the unselected tint, so a fresh tab looks the same as after
        // setSelected(false).
        mIcon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselected));
        addView(mIcon);

    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the view's own selected state, and so its drawable state, in step
        // with the tint change below.
        super.setSelected(selected);
        if (selected) {
            mIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_selected));
        } else {
            mIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_unselected));
        }
    }

    @Override
    public void setTabPosition(int position) {
        this.mTabPosition = position;
        //只能初始化时，默认第一个tab是选中状态
        if (mTabPosition==0){
            this.setSelected(true);
        }
    }

    @Override
    public int getTabPosition() {
        return this.mTabPosition;
    }

    @Override
    public View getThisView() {
        return this;
    }
}
