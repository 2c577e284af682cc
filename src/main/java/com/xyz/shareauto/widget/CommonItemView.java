/*
 * A settings-style row that inflates a layout into itself and configures it from XML attributes in
 * the constructor. The layout can be swapped through an attribute, but it must contain views with
 * the ids label_image, label, content, arrow and bottom_line, because each is used without a null
 * check. Each colour, size, text and visibility falls back to a resource or fixed default when its
 * attribute is absent. After construction, the setters and getters change or read the label,
 * content and icon at runtime.
 */
package com.xyz.shareauto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xyz.shareauto.R;

/**
 * 功能：通用 item 条目
 */

public class CommonItemView extends FrameLayout {

    ImageView mLabelImage;
    TextView mLabel;
    TextView mContent;
    ImageView mArrow;
    View mBottomLine;

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);

        // Falls back to the built-in item_layout when the attribute is not set.
        int layoutResourceId = ta.getResourceId(R.styleable.CommonItemView_item_layout, R.layout.item_layout);

        // 解析布局
        View view = LayoutInflater.from(context).inflate(layoutResourceId, this, true);

        // Because inflate attached the layout to this view and returned it, these lookups search
        // the row's own children.
        mLabelImage = view.findViewById(R.id.label_image);
        mLabel = view.findViewById(R.id.label);
        mContent = view.findViewById(R.id.content);
        mArrow = view.findViewById(R.id.arrow);
        mBottomLine = view.findViewById(R.id.bottom_line);

        // 初始化属性
        int defContentColor = ContextCompat.getColor(context, R.color.item_content_color);
        int defLabelColor = ContextCompat.getColor(context, R.color.item_label_color);
        int defBottomLineColor = ContextCompat.getColor(context, R.color.item_bottom_line_color);
        // Label and content share one text-size default; getDimension already converts it to
        // pixels.
        float defLabelAndContentSize = getResources().getDimension(R.dimen.item_text_size);

        // 主标题颜色
        int labelColor = ta.getColor(R.styleable.CommonItemView_item_label_color, defLabelColor);
        mLabel.setTextColor(labelColor);
        // 内容颜色
        int contentColor = ta.getColor(R.styleable.CommonItemView_item_content_color, defContentColor);
        mContent.setTextColor(contentColor);
        // 底部横线颜色
        int bottomLineColor = ta.getColor(R.styleable.CommonItemView_item_bottom_line_color, defBottomLineColor);
        mBottomLine.setBackgroundColor(bottomLineColor);
        // 图标
        int imageResourceId = ta.getResourceId(R.styleable.CommonItemView_item_label_image, 0);
        // A 0 value means no icon attribute was given, so the drawable defined in the layout is
        // kept.
        if (imageResourceId != 0) {
            mLabelImage.setImageResource(imageResourceId);
        }
        // 主标题大小
        float labelSize = ta.getDimension(R.styleable.CommonItemView_item_label_size, defLabelAndContentSize);
        // The size is already in pixels, so it must be set as PX. With the default sp unit, a 16sp
        // value read as 32px at density 2 would be scaled again to 64px.
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        // 内容文字大小
        float contentSize = ta.getDimension(R.styleable.CommonItemView_item_content_size, defLabelAndContentSize);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        // 图标的大小 （头像的大小）
        float labelImageSize = ta.getDimension(R.styleable.CommonItemView_item_label_image_size, 0);
        // With the default of 0, the layout's own icon size stays. A positive value makes the icon
        // square.
        if (labelImageSize > 0) {
            ViewGroup.LayoutParams layoutParams = mLabelImage.getLayoutParams();
            // The cast truncates, so 40.5px becomes 40.
            layoutParams.width = layoutParams.height = (int) labelImageSize;
            mLabelImage.setLayoutParams(layoutParams);
        }
        // 初始化文字
        String labelText = ta.getString(R.styleable.CommonItemView_item_label_text);
        // When the attribute is missing, getString gives null, which leaves the text empty.
        mLabel.setText(labelText);
        String contentText = ta.getString(R.styleable.CommonItemView_item_content_text);
        mContent.setText(contentText);

        // 是否显示图片（是否显示头像）
        boolean showLabelImage = ta.getBoolean(R.styleable.CommonItemView_item_show_label_image, imageResourceId != 0);
        // If no show flag is given, the icon is visible only when an icon resource was supplied.
        // An explicit flag overrides this either way.
        showIt(mLabelImage, showLabelImage);

        // 是否显示底部的横线
        boolean showBottomLine = ta.getBoolean(R.styleable.CommonItemView_item_show_bottom_line, true);
        // The bottom line and the content are shown by default, and the arrow is hidden by
        // default.
        showIt(mBottomLine, showBottomLine);

        // 是否显示文本中间的文字（文字的内容）
        boolean showContent = ta.getBoolean(R.styleable.CommonItemView_item_show_content, true);
        showIt(mContent, showContent);

        // 是否显示右侧的箭头
        boolean showArrow = ta.getBoolean(R.styleable.CommonItemView_item_show_right_arrow, false);
        showIt(mArrow, showArrow);

        // 使用完TypeArray后，最后要将其recycle
        ta.recycle();

    }

    private void showIt(View view, boolean show) {

        // GONE rather than INVISIBLE, so a hidden part frees its space in the row.
        view.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLabel(CharSequence text) {
        mLabel.setText(text);
    }

    public void setLabel(@StringRes int resId) {
        mLabel.setText(resId);
    }

    public void setContent(CharSequence text) {
        mContent.setText(text);
    }

    public void setContent(@StringRes int resId) {
        mContent.setText(resId);
    }

    public TextView getLabel() {
        return mLabel;
    }

    /**
     * Returns a String snapshot of the current label text.
     */
    public String getLabelText() {
        return mLabel.getText().toString();
    }

    public TextView getContent() {
        return mContent;
    }

    public String getContentText() {
        return mContent.getText().toString();
    }

    /**
     * Changes only the drawable; visibility is untouched, so an icon hidden at construction stays
     * hidden.
     */
    public void setLabelImage(int imageResourceId) {
        mLabelImage.setImageResource(imageResourceId);
    }
}
