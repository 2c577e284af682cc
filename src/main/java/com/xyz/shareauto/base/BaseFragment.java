/*
 * Mirrors each lifecycle callback of the fragment into one BehaviorSubject so Rx streams can be
 * cut at a chosen event, and keeps the host Activity, the view bindings and a single waiting
 * dialog for subclasses. Entering events (ATTACH to RESUME) are emitted after the super call and
 * leaving events (PAUSE to DETACH) before it, so a stream bound to a leaving event ends while the
 * fragment is still in the matching state. Subclasses only supply getLayoutId. onCreateView must
 * have run for onDestroyView to unbind anything.
 */
package com.xyz.shareauto.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every page fragment: inflates getLayoutId and binds the views (unbound again in
 * onDestroyView), publishes the lifecycle for bindUntilEvent, and offers toasts, a waiting dialog
 * and start helpers on the host activity.
 */
public abstract class BaseFragment extends SupportFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * BehaviorSubject hands the latest event to each new subscriber, so a stream bound mid-life
     * sees the current state at once.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private ProgressDialog mWaitingDialog;

    protected abstract int getLayoutId();

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() returns a plain Observable view, so callers can read events but cannot cast it
        // back and push their own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The transformer lets items through until the subject emits the given event. For example,
        // bindUntilEvent(DESTROY_VIEW) ends a view-bound request when the view goes away.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the end event from the latest one: bound after RESUME the stream ends on PAUSE,
        // after START on STOP, and after CREATE_VIEW on DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity. mActivity backs the toast, dialog,
        // start and finish helpers below.
        mActivity = (Activity) context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can clear the bound fields of this view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // 解绑后绑定的控件字段为null
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    public void showOneToast(String msg) {
        ToastUtil.showOne(mActivity, msg);
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        // One dialog per fragment is created on first use and then reused, so later calls only
        // change its message and cancelable flag.
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(mActivity);
        }
        mWaitingDialog.setMessage(msg);
        mWaitingDialog.setCancelable(cancelable);
        // A touch outside never closes it. When cancelable is true, only the back key can.
        mWaitingDialog.setCanceledOnTouchOutside(false);
        // Showing only when hidden lets a second call update the text of an open dialog without
        // stacking another one.
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    public void dismissWaitingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        // Builds the Intent from the host Activity and hands it to the fragment's own
        // startActivity.
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * 关闭所在的Activity
     */
    public void finishActivity() {
        mActivity.finish();
    }
}
