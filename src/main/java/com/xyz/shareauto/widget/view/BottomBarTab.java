/*
 * Contract a bottom-bar tab view meets: selectable, aware of its position, and exposing itself for
 * layout and clicks.
 */
package com.xyz.shareauto.widget.view;

import android.view.View;
import android.view.ViewGroup;

public interface BottomBarTab {

    void setSelected(boolean selected);
    void setTabPosition(int position);
    int getTabPosition();
    View getThisView();
    void setOnClickListener(View.OnClickListener listener);
    void setLayoutParams(ViewGroup.LayoutParams params);
}
