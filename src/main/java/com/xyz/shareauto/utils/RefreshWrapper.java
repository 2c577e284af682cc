/*
 * Starts a programmatic refresh on the layout with fixed delay, duration, drag-rate and
 * animation-only arguments.
 */
package com.xyz.shareauto.utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RefreshWrapper {
    public static void refresh(RefreshLayout refreshLayout) {
        refreshLayout.autoRefresh(50, 100, 1, false);
    }
}
