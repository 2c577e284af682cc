/*
 * A centred grey TextView showing a fixed no-data text; the text is set after super, so it
 * replaces any android:text from the layout, and only the constructors used by XML inflation
 * exist.
 */
package cn.ralvefen.commonlibrary.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 列表无数据时显示的提示
 */
public class EmptyView extends TextView {

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setText("暂无数据");
    }
}
