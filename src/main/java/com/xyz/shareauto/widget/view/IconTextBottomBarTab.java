/*
 * A bottom-bar tab that stacks an icon above a text label, centred in a vertical LinearLayout.
 * init sets a borderless ripple background, adds a 48pt square icon and a 24pt label with a 2pt
 * gap, converting each size through AdaptScreenUtils.pt2Px. The label colour comes from a colour
 * state list, and selection reaches the children because ViewGroup passes setSelected on to them.
 * The icon is not tinted, and setTabPosition(0) selects the tab.
 */
package com.xyz.shareauto.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.licheedev.adaptscreen.AdaptScreenUtils;
import com.xyz.shareauto.R;

public class IconTextBottomBarTab extends LinearLayout implements BottomBarTab {
    private ImageView mIcon;
    private TextView mText;
    private Context mContext;
    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;
    public IconTextBottomBarTab(Context context, @DrawableRes int icon, @StringRes int text) {
        this(context, null, icon, text);
    }

    public IconTextBottomBarTab(Context context, AttributeSet attrs, @DrawableRes int icon, @StringRes int text) {
        this(context, attrs, 0, icon, text);
    }

    /**
     * Like the icon-only tab, there is no (Context, AttributeSet) constructor, so this tab is
     * built in code rather than inflated.
     */
    public IconTextBottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon, @StringRes int text) {
        super(context, attrs, defStyleAttr);
        init(context,icon,text);
    }

    private void init(Context context, @DrawableRes int icon, @StringRes int text){
            mContext = context;

            // Reads the theme's borderless selectable background; the drawable is taken before
            // recycle() returns the TypedArray.
            TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
            Drawable drawable = a.getDrawable(0);
            a.recycle();
            setBackgroundDrawable(drawable);

            LayoutParams params;

            // Centres both children and stacks them top to bottom, icon first because it is added
            // first.
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
            // icon
            mIcon = new ImageView(context);
            // The 48pt design size is turned into pixels and used for both the icon's width and
            // its height.
            int px = AdaptScreenUtils.pt2Px(48);
            params = new LayoutParams(px, px);
            mIcon.setImageResource(icon);
            mIcon.setLayoutParams(params);
            addView(mIcon);
            // text
            mText = new TextView(context);
            px = AdaptScreenUtils.pt2Px(24);
            // The size is already in pixels, so the unit is set to PX; passing the same number as
            // SP would scale it a second time.
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            px = AdaptScreenUtils.pt2Px(2);
            // A 2pt top margin on the label spaces it from the icon above.
            params.topMargin = px;
            mText.setLayoutParams(params);
            // The label's colour is picked from the state list for the view's current state, so it
            // can change on selection with no code in setSelected.
            mText.setTextColor(ContextCompat.getColorStateList(context, R.color.color_tab_text));
            mText.setText(text);
            addView(mText);

    }

    @Override
    public void setSelected(boolean selected) {
        // Only super is called; ViewGroup passes the selected state on to the icon and the label,
        // which is what the label's colour state list reacts to.
        super.setSelected(selected);
    }

    @Override
    public void setTabPosition(int position) {
        this.mTabPosition = position;
        //只能初始化时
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
