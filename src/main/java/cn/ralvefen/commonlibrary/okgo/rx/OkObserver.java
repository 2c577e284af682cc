package cn.ralvefen.commonlibrary.okgo.rx;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the wrapper's Observables: every item goes to onSuccess (merge/concat chains get
 * one call per response), an error goes to onFailure with a text for the user.
 * <p>
 * Anonymous subclasses call the enclosing activity's methods unqualified, so no member here may
 * share a name with them (getActivity, showOneToast, showWaitingDialog, finish ...).
 */
public abstract class OkObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(OkGoWrapper.errorMessage(e), e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    /**
     * @param msg the server's msg for an {@link cn.ralvefen.commonlibrary.okgo.exception.ApiException},
     *            otherwise a network or parse error text
     */
    public abstract void onFailure(String msg, Throwable e);
}
