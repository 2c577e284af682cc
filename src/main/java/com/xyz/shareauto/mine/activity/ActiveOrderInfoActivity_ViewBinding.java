/*
 * Binds every view of the active-order screen into fields of ActiveOrderInfoActivity and wires the
 * use-car button to the activity's onClick(). The constructor looks up each id under a root view
 * and fails at once if any id is missing or has the wrong type. unbind() reverses this: it clears
 * every field and detaches the one click listener it installed. The two steps must be called in
 * that order, and unbind() only once, because the target reference is the state that tells them
 * apart.
 */
package com.xyz.shareauto.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.xyz.shareauto.R;

public class ActiveOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind(); it becomes null in unbind(), and
     * that null is what makes a second unbind() throw.
     */
    private ActiveOrderInfoActivity target;

    /**
     * Keeps the button that got the click listener, so unbind() can still reach it after
     * target.mBtUseCar has been cleared.
     */
    private View view2131296323;

    /**
     * Convenience form that searches the whole window, so any id in the activity's content view
     * can be found.
     */
    @UiThread
    public ActiveOrderInfoActivity_ViewBinding(ActiveOrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source and assigns it straight into the target's package-visible
     * fields, so the activity's layout must contain every id used here.
     */
    @UiThread
    public ActiveOrderInfoActivity_ViewBinding(final ActiveOrderInfoActivity target, View source) {
        // The target is stored before any lookup, but if a lookup throws, construction fails and
        // no binding object is left to unbind.
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not the given class, and it puts the quoted field description into the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // Plain View lookup with no type check, since mLine1 and mLine2 only need the base View
        // type.
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mTvCarStyle = Utils.findRequiredViewAsType(source, R.id.tv_car_style, "field 'mTvCarStyle'", TextView.class);
        target.mTvStartStationName = Utils.findRequiredViewAsType(source, R.id.tv_start_station_name, "field 'mTvStartStationName'", TextView.class);
        target.mTvBackStationName = Utils.findRequiredViewAsType(source, R.id.tv_back_station_name, "field 'mTvBackStationName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
        target.mTvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'mTvGuize'", TextView.class);
        target.mTvChargingPerHalfHourText = Utils.findRequiredViewAsType(source, R.id.tv_charging_per_half_hour_text, "field 'mTvChargingPerHalfHourText'", TextView.class);
        target.mTvChargingPerDayMaxText = Utils.findRequiredViewAsType(source, R.id.tv_charging_per_day_max_text, "field 'mTvChargingPerDayMaxText'", TextView.class);
        target.mTvInitiatePrice = Utils.findRequiredViewAsType(source, R.id.tv_initiate_price, "field 'mTvInitiatePrice'", TextView.class);
        target.mLlZujin = Utils.findRequiredViewAsType(source, R.id.ll_zujin, "field 'mLlZujin'", LinearLayout.class);
        target.mTvInsurancePerHalfHourText = Utils.findRequiredViewAsType(source, R.id.tv_insurance_per_half_hour_text, "field 'mTvInsurancePerHalfHourText'", TextView.class);
        target.mTvInsurancePerDayMaxText = Utils.findRequiredViewAsType(source, R.id.tv_insurance_per_day_max_text, "field 'mTvInsurancePerDayMaxText'", TextView.class);
        target.mLlBaoxian = Utils.findRequiredViewAsType(source, R.id.ll_baoxian, "field 'mLlBaoxian'", LinearLayout.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvStartKey = Utils.findRequiredViewAsType(source, R.id.tv_start_key, "field 'mTvStartKey'", TextView.class);
        target.mTvCarStartTime = Utils.findRequiredViewAsType(source, R.id.tv_car_start_time, "field 'mTvCarStartTime'", TextView.class);
        target.mTvEndKey = Utils.findRequiredViewAsType(source, R.id.tv_end_key, "field 'mTvEndKey'", TextView.class);
        target.mTvCarBackTime = Utils.findRequiredViewAsType(source, R.id.tv_car_back_time, "field 'mTvCarBackTime'", TextView.class);
        target.mTvRunTimeKey = Utils.findRequiredViewAsType(source, R.id.tv_run_time_key, "field 'mTvRunTimeKey'", TextView.class);
        target.mTvTripTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_time, "field 'mTvTripTime'", TextView.class);
        target.mTvRunKilometreKey = Utils.findRequiredViewAsType(source, R.id.tv_run_kilometre_key, "field 'mTvRunKilometreKey'", TextView.class);
        target.mTvTripMiles = Utils.findRequiredViewAsType(source, R.id.tv_trip_miles, "field 'mTvTripMiles'", TextView.class);
        target.mTvZujinfei = Utils.findRequiredViewAsType(source, R.id.tv_zujinfei, "field 'mTvZujinfei'", TextView.class);
        target.mTvTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_trip_money, "field 'mTvTripMoney'", TextView.class);
        target.mLlZujinfei = Utils.findRequiredViewAsType(source, R.id.ll_zujinfei, "field 'mLlZujinfei'", LinearLayout.class);
        target.mTvBaoxianfei = Utils.findRequiredViewAsType(source, R.id.tv_baoxianfei, "field 'mTvBaoxianfei'", TextView.class);
        target.mTvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'mTvInsuranceMoney'", TextView.class);
        target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        target.mTvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'mTvYouhui'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
        target.mTvOrderRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_real_money, "field 'mTvOrderRealMoney'", TextView.class);
        target.mClInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'mClInfo'", ConstraintLayout.class);
        // The description names both the field and the method, so a missing bt_use_car reports
        // that both bindings failed.
        view = Utils.findRequiredView(source, R.id.bt_use_car, "field 'mBtUseCar' and method 'onClick'");
        // castView checks the type of the view that was already found instead of searching a
        // second time; a view that is not a Button makes it throw.
        target.mBtUseCar = Utils.castView(view, R.id.bt_use_car, "field 'mBtUseCar'", Button.class);
        // The reference is saved only for the clean-up in unbind(); nothing else reads it.
        view2131296323 = view;
        // The debouncing listener drops a second click that arrives before the first has finished,
        // which keeps the use-car action from running twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is ignored, because the activity's handler takes no
                // arguments.
                target.onClick();
            }
        });
        // These lookups run after the button wiring, and they fail in the same way if their ids
        // are missing.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
        target.mTvIsAa = Utils.findRequiredViewAsType(source, R.id.tv_is_aa, "field 'mTvIsAa'", TextView.class);
        target.mTvAaInfo = Utils.findRequiredViewAsType(source, R.id.tv_aa_info, "field 'mTvAaInfo'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    /**
     * Subclasses that override this must call super, or the fields and the listener stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActiveOrderInfoActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer points at the activity even while
        // clean-up runs.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree; code in the
        // activity that runs after unbind() will see null here.
        target.mTitleBar = null;
        target.mLine1 = null;
        target.mTvCarNum = null;
        target.mTvState = null;
        target.mLine2 = null;
        target.mIvCarImg = null;
        target.mTvCarName = null;
        target.mTvCarStyle = null;
        target.mTvStartStationName = null;
        target.mTvBackStationName = null;
        target.mTvTime = null;
        target.mTvMoney = null;
        target.mLlImg = null;
        target.mTvGuize = null;
        target.mTvChargingPerHalfHourText = null;
        target.mTvChargingPerDayMaxText = null;
        target.mTvInitiatePrice = null;
        target.mLlZujin = null;
        target.mTvInsurancePerHalfHourText = null;
        target.mTvInsurancePerDayMaxText = null;
        target.mLlBaoxian = null;
        target.mTvInfo = null;
        target.mTvStartKey = null;
        target.mTvCarStartTime = null;
        target.mTvEndKey = null;
        target.mTvCarBackTime = null;
        target.mTvRunTimeKey = null;
        target.mTvTripTime = null;
        target.mTvRunKilometreKey = null;
        target.mTvTripMiles = null;
        target.mTvZujinfei = null;
        target.mTvTripMoney = null;
        target.mLlZujinfei = null;
        target.mTvBaoxianfei = null;
        target.mTvInsuranceMoney = null;
        target.mTvPay = null;
        target.mTvOrderMoney = null;
        target.mTvYouhui = null;
        target.mTvCoupon = null;
        target.mTvRealPay = null;
        target.mTvOrderRealMoney = null;
        target.mClInfo = null;
        target.mBtUseCar = null;
        target.mStateView = null;
        target.mTvIsAa = null;
        target.mTvAaInfo = null;
        target.mRecycler = null;

        // Removes the anonymous listener, which captures target; without this the button would
        // keep the activity reachable and could still call onClick().
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
    }
}
