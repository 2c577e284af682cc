package cn.ralvefen.commonlibrary.okgo.callback;

/**
 * Callback of {@link cn.ralvefen.commonlibrary.okgo.OkGoWrapper#post}. Every method runs on the
 * main thread; beforeSuccessOrFailure runs first, whichever way the request ends.
 * <p>
 * Anonymous subclasses call the enclosing activity's methods unqualified, so no member here may
 * share a name with them (getActivity, showOneToast, showWaitingDialog, finish ...).
 */
public abstract class Bean01Callback<T> {

    /** Hook called before onSuccess or onFailure, e.g. to close a waiting dialog. */
    public void beforeSuccessOrFailure() {
    }

    public abstract void onSuccess(T bean);

    /**
     * @param message text for the user: the server's msg, or a network error text
     */
    public abstract void onFailure(String message, Throwable throwable);
}
