/*
 * Lists the user's orders with status "finish" through the shared paging list; tapping a row opens
 * the order detail screen for that order's id, while the row's button passes the order's orderid
 * value to getAndShowOrder.
 */
package com.xyz.shareauto.mine.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.ralvefen.commonlibrary.ui.adapter.SimpleRecyclerAdapter;

import com.xyz.shareauto.http.bean.UserOrdersBean;
import com.xyz.shareauto.mine.activity.ActiveOrderInfoActivity;
import com.xyz.shareauto.mine.adapter.MyItineraryAdapter;

public class FinishItineraryFragment extends BaseItineraryFragment {

    /**
     * The arguments are an empty Bundle; what the fragment shows depends only on its class.
     */
    public static FinishItineraryFragment newInstance() {

        Bundle args = new Bundle();

        FinishItineraryFragment fragment = new FinishItineraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupAdapter(MyItineraryAdapter adapter) {

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MyItineraryAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, MyItineraryAdapter.ViewHolder holder, int position) {
                // The detail screen receives the row's getId value, a separate field from the
                // getOrderid value the button uses.
                ActiveOrderInfoActivity.start(mActivity,adapter.getItem(position).getId() );

            }
        });
        adapter.setBtnClick(new MyItineraryAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(UserOrdersBean.DataBean.ResultBean item, int position) {
                getAndShowOrder(item.getOrderid());
            }
        });

    }

    @Override
    public String getStatus() {
        return "finish";
    }

    private void getAndShowOrder(String orderid) {
    }
}
