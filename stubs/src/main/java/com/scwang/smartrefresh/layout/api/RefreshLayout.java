// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api): called members only.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly);
}
