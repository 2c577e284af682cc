/*
 * Lists the user's orders with status "active" through the shared paging list and decides where
 * each row leads. Tapping a row opens the order detail screen by order id, and the row's button
 * goes to one of two screens depending on the order's status code.
 */
package com.xyz.shareauto.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.ConfirmOrderActivity;
import com.xyz.shareauto.mine.activity.ActiveOrderInfoActivity;
import com.xyz.shareauto.mine.adapter.MyItineraryAdapter;

public class ActiveItineraryFragment extends BaseItineraryFragment {

    public static ActiveItineraryFragment newInstance() {

        Bundle args = new Bundle();

        ActiveItineraryFragment fragment = new ActiveItineraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupAdapter(MyItineraryAdapter adapter) {
        adapter.setOnItemClickListener((parent, holder, position) -> {
            ActiveOrderInfoActivity.start(mActivity, adapter.getItem(position).getId());
        });
        adapter.setBtnClick((item, position) -> {
            // Status 1 or 6 opens the car info screen with no order data; every other status opens
            // order confirmation with the car id, seat type and order id.
            if (item.getStatus() == 1 || item.getStatus() == 6) {
                CarInfoActivity.start(mActivity);
            }else {
                ConfirmOrderActivity.start(mActivity, item.getCar_id(),item.getCar_seats_type(), item.getId());
            }
        });
    }

    @Override
    public String getStatus() {
        return "active";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getAndShowOrder(String orderId, String car_seats_type) {
        CarInfoActivity.start(mActivity);

    }
}
