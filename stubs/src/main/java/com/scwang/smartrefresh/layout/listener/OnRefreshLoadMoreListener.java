// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.listener): called members only.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
