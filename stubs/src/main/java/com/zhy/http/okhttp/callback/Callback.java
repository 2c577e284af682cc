// Stand-in for okhttputils, WVector fork (com.zhy.http.okhttp.callback.Callback): called members only, with the fork's 4-arg onError.
package com.zhy.http.okhttp.callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** onBefore, inProgress and onAfter are hooks to override; they do nothing by themselves. */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    /** Whether the response is parsed (true) or reported through onError. */
    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Runs off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** response is null when no answer arrived. */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** A message for the user from what went wrong. */
    protected String validateError(Exception error, Response response) {
        if (error instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (error instanceof ConnectException || error instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (response != null && response.code() >= 500) {
            return "服务器错误（" + response.code() + "）";
        }
        if (response != null && response.code() >= 400) {
            return "请求错误（" + response.code() + "）";
        }
        return error == null || error.getMessage() == null ? "未知错误" : error.getMessage();
    }
}
