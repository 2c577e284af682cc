/*
 * Binds the views of UseCarActivity's layout into the activity's fields and routes clicks from
 * nine of them to the activity's single onClick(View) method. The constructor looks up each view
 * by id under a root view and stores it on the target. For each clickable view it also keeps its
 * own reference and installs a debouncing listener. unbind() may run only once after binding and
 * reverses both steps: it nulls the activity's view fields, then detaches the listeners it
 * installed.
 */
package com.xyz.shareauto.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.youth.banner.Banner;

public class UseCarActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind() nulls it, and unbind() relies
     * on that null to detect a second call.
     */
    private UseCarActivity target;

    /**
     * Each view that received a click listener is kept here. unbind() clears the activity's fields
     * first, so it needs these references to remove the listeners afterwards.
     */
    private View view7f0800bd;
    private View view7f0800d1;
    private View view7f0800d4;
    private View view7f08017d;
    private View view7f08011a;
    private View view7f080140;
    private View view7f0800cf;
    private View view7f0800c4;
    private View view7f0800d8;

    @UiThread
    public UseCarActivity_ViewBinding(UseCarActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole activity window. The content view must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup in one pass. A single missing or wrongly typed view aborts the
     * constructor with an exception, and any fields assigned before that point stay assigned on
     * the target.
     */
    @UiThread
    public UseCarActivity_ViewBinding(final UseCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source.
        // The description string names the field in that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'mTvDian'", TextView.class);
        target.mTvDianValue = Utils.findRequiredViewAsType(source, R.id.tv_dian_value, "field 'mTvDianValue'", TextView.class);
        target.mTvXunhang = Utils.findRequiredViewAsType(source, R.id.tv_xunhang, "field 'mTvXunhang'", TextView.class);
        target.mTvXunhangValue = Utils.findRequiredViewAsType(source, R.id.tv_xunhang_value, "field 'mTvXunhangValue'", TextView.class);
        // Divider views are bound as plain View, so no type check is made for them.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // Clickable views are looked up in two steps. findRequiredView fetches the raw view,
        // castView then checks its type, and the same instance is kept for listener cleanup.
        view = Utils.findRequiredView(source, R.id.ll_hour, "field 'mLlHour' and method 'onClick'");
        target.mLlHour = Utils.castView(view, R.id.ll_hour, "field 'mLlHour'", LinearLayout.class);
        view7f0800bd = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs the re-enable step posted after the first click. A quick double tap
        // therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every debounced view forwards here, so UseCarActivity.onClick must tell the
                // sources apart by the view it receives, for example by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_day, "field 'mLlDay' and method 'onClick'");
        target.mLlDay = Utils.castView(view, R.id.ll_day, "field 'mLlDay'", LinearLayout.class);
        view7f0800d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'mLlInsurance' and method 'onClick'");
        target.mLlInsurance = Utils.castView(view, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
        view7f0800d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'mTvContract' and method 'onClick'");
        target.mTvContract = Utils.castView(view, R.id.tv_contract, "field 'mTvContract'", TextView.class);
        view7f08017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for display only; no click handler is attached to it.
        target.mAreaAgreement = Utils.findRequiredViewAsType(source, R.id.area_agreement, "field 'mAreaAgreement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_yimin, "field 'mBtYimin' and method 'onClick'");
        target.mBtYimin = Utils.castView(view, R.id.bt_yimin, "field 'mBtYimin'", Button.class);
        view7f08011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_use_car, "field 'mBtUseCar' and method 'onClick'");
        target.mBtUseCar = Utils.castView(view, R.id.bt_use_car, "field 'mBtUseCar'", Button.class);
        view7f080140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Banner and MultiStateView come from third-party libraries. If the layout holds a
        // different class at these ids, the typed lookup throws.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
        target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'mTvCarColor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_insurance, "field 'mIvInsurance' and method 'onClick'");
        target.mIvInsurance = Utils.castView(view, R.id.iv_insurance, "field 'mIvInsurance'", ImageView.class);
        view7f0800cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onClick'");
        target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", TextView.class);
        view7f0800c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These price and insurance text views get no listeners; they are bound only so the
        // activity can read or set them.
        target.mTvChargingPerHalfHour = Utils.findRequiredViewAsType(source, R.id.tv_charging_per_half_hour, "field 'mTvChargingPerHalfHour'", TextView.class);
        target.mTvChargingPerDayMax = Utils.findRequiredViewAsType(source, R.id.tv_charging_per_day_max, "field 'mTvChargingPerDayMax'", TextView.class);
        target.mTvChargingPerDayMax1 = Utils.findRequiredViewAsType(source, R.id.tv_charging_per_day_max1, "field 'mTvChargingPerDayMax1'", TextView.class);
        target.mTvInsurancePerDayMax = Utils.findRequiredViewAsType(source, R.id.tv_insurance_per_day_max, "field 'mTvInsurancePerDayMax'", TextView.class);
        target.mTvInsurancePerHalfHour = Utils.findRequiredViewAsType(source, R.id.tv_insurance_per_half_hour, "field 'mTvInsurancePerHalfHour'", TextView.class);
        target.mIvHour = Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'mIvHour'", ImageView.class);
        target.mIvDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'mIvDay'", ImageView.class);
        target.mIvMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'mIvMonth'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_month, "field 'mLlMonth' and method 'onClick'");
        target.mLlMonth = Utils.castView(view, R.id.ll_month, "field 'mLlMonth'", LinearLayout.class);
        view7f0800d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvBaoxian = Utils.findRequiredViewAsType(source, R.id.iv_baoxian, "field 'mIvBaoxian'", ImageView.class);
        target.mTvMonthPerPriceText = Utils.findRequiredViewAsType(source, R.id.tv_month_per_price_text, "field 'mTvMonthPerPriceText'", TextView.class);
        target.mTvInitiatePrice = Utils.findRequiredViewAsType(source, R.id.tv_initiate_price, "field 'mTvInitiatePrice'", TextView.class);
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCarActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity, so later access sees null rather than views from
        // the unbound layout.
        target.mTitleBar = null;
        target.mTvName = null;
        target.mTvDian = null;
        target.mTvDianValue = null;
        target.mTvXunhang = null;
        target.mTvXunhangValue = null;
        target.mLine = null;
        target.mLlHour = null;
        target.mLlDay = null;
        target.mLlInsurance = null;
        target.mTvContract = null;
        target.mAreaAgreement = null;
        target.mBtYimin = null;
        target.mBtUseCar = null;
        target.mBanner = null;
        target.mStateView = null;
        target.mTvCarColor = null;
        target.mIvInsurance = null;
        target.mCheckbox = null;
        target.mTvChargingPerHalfHour = null;
        target.mTvChargingPerDayMax = null;
        target.mTvChargingPerDayMax1 = null;
        target.mTvInsurancePerDayMax = null;
        target.mTvInsurancePerHalfHour = null;
        target.mIvHour = null;
        target.mIvDay = null;
        target.mIvMonth = null;
        target.mLlMonth = null;
        target.mIvBaoxian = null;
        target.mTvMonthPerPriceText = null;
        target.mTvInitiatePrice = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mLine3 = null;

        // Each listener captured the activity, so clearing it removes the view's path back to the
        // activity. The reference is then nulled so this binding holds no views either.
        view7f0800bd.setOnClickListener(null);
        view7f0800bd = null;
        view7f0800d1.setOnClickListener(null);
        view7f0800d1 = null;
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
        view7f08017d.setOnClickListener(null);
        view7f08017d = null;
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f080140.setOnClickListener(null);
        view7f080140 = null;
        view7f0800cf.setOnClickListener(null);
        view7f0800cf = null;
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
        view7f0800d8.setOnClickListener(null);
        view7f0800d8 = null;
    }
}
