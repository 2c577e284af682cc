/*
 * Lists the user's orders with status "wait" and lets each one be cancelled. A row tap opens the
 * car info screen and finishes the host activity. The row's button asks for confirmation in the
 * shared two-button dialog, and only its confirm button calls cancelOrder. A successful cancel
 * reloads the list from page 1, while a failure only shows the server's message.
 */
package com.xyz.shareauto.mine.fragment;

import android.os.Bundle;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.OrderInfoBean;
import com.xyz.shareauto.http.bean.UserOrdersBean;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.mine.adapter.MyItineraryAdapter;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WaitItineraryFragment extends BaseItineraryFragment {

    public static WaitItineraryFragment newInstance() {

        Bundle args = new Bundle();

        WaitItineraryFragment fragment = new WaitItineraryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setupAdapter(MyItineraryAdapter adapter) {
        adapter.setOnItemClickListener((parent, holder, position) -> {
            CarInfoActivity.start(mActivity);
            finishActivity();
        });
        adapter.setBtnClick(new MyItineraryAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(UserOrdersBean.DataBean.ResultBean item, int position) {
                // The one dialog instance serves every row; its sure listener is set again on each
                // tap, capturing that tap's item for cancelOrder.
                mTwoButtonDialog.setMessageText("是否确定取消此预约")
                        .setSureListener(new TwoButtonDialog.Listener() {
                            @Override
                            public void onClickButton(TwoButtonDialog dialog) {
                                dialog.dismiss();
                                cancelOrder(item);
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public String getStatus() {
        return "wait";
    }

    private void cancelOrder(UserOrdersBean.DataBean.ResultBean item) {
        // The request carries the order's id; the waiting dialog opens when it is subscribed, and
        // doFinally closes it after success, failure or disposal when the view is destroyed.
        HttpApi.get().cancelOrder(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe((Disposable disposable) -> showWaitingDialog("取消订单", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<OrderInfoBean>() {
                    @Override
                    public void onSuccess(OrderInfoBean orderInfoBean) {
                        // Reloads from page 1, so the list is replaced without the cancelled order.
                        refreshData();
                    }

                    @Override
                    public void onFailure(String msg, Throwable tr) {
                        // The list is left unchanged on failure; only the server's message is
                        // shown.
                        showOneToast(msg);
                    }
                });
    }
}
