/*
 * Feeds each lifecycle callback as an ActivityEvent into a BehaviorSubject, which bindUntilEvent
 * and bindToLifecycle use to end Rx streams, while lifecycle() exposes it read-only. Starting
 * events are sent after super, and ending events (PAUSE, STOP, DESTROY) before super, so bound
 * streams stop while the activity is still intact. It also holds one reusable waiting dialog per
 * screen.
 */
package com.xyz.shareauto.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout from getLayoutId and binds the views, publishes the
 * lifecycle for bindUntilEvent, and offers toasts, a waiting dialog and start helpers.
 */
public abstract class BaseActivity extends SupportActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a stream bound mid-life
     * knows the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private ProgressDialog mWaitingDialog;

    protected abstract int getLayoutId();

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() returns a view that cannot be cast back to the subject, so only this class emits
        // events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that pairs with the current one: CREATE with DESTROY, START
        // with STOP, RESUME with PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // 0 is never a layout: such a screen builds no content view
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Runs after setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    public Activity getActivity() {
        // Anonymous Bean01Callback and OkObserver subclasses call this unqualified to reach the
        // activity, since this inside them names the callback.
        return this;
    }

    /**
     * 单例Toast，新的提示替换旧的
     */
    public void showOneToast(String msg) {
        ToastUtil.showOne(this, msg);
    }

    public void showOneToast(@StringRes int resId) {
        showOneToast(getString(resId));
    }

    public void showToast(String msg) {
        // Unlike showOneToast, each call makes a new Toast, so quick calls queue one after
        // another.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    /**
     * 显示等待对话框，已显示时只更新文字
     */
    public void showWaitingDialog(String msg, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
        }
        mWaitingDialog.setMessage(msg);
        mWaitingDialog.setCancelable(cancelable);
        // Always false, so a touch outside never closes the dialog; cancelable only decides
        // whether the back key does.
        mWaitingDialog.setCanceledOnTouchOutside(false);
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    public void showWaitingDialog(@StringRes int resId, boolean cancelable) {
        showWaitingDialog(getString(resId), cancelable);
    }

    public void dismissWaitingDialog() {
        // Does nothing when no dialog was made or none is showing, so it can be called after
        // either a success or a failure.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        // Shorthand that starts the given activity class with an explicit intent and no extras.
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        finish();
    }
}
