// Stand-in for okhttputils, WVector fork (com.zhy.http.okhttp.request.RequestCall): called members only.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the request on OkHttp's threads. onBefore runs on the calling thread; the response is
 * parsed off the main thread, then onResponse or onError, and onAfter, run on the main thread.
 */
public class RequestCall {
    /**
     * Every call reports id 0 here; in okhttputils the id comes from the builder's id(int), which
     * defaults to 0.
     */
    private static final int ID = 0;

    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Executor main = OkHttpUtils.getInstance().getDelivery();
        callback.onBefore(mRequest, ID);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // okhttputils first reports a cancelled call to onError; this stub makes no
                    // such check.
                    if (!callback.validateResponse(response, ID)) {
                        fail(main, callback, call, response, new IOException("request failed , response's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.execute(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    fail(main, callback, call, response, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void fail(Executor main, Callback<?> callback, Call call, Response response, Exception e) {
        main.execute(() -> {
            callback.onError(call, response, e, ID);
            callback.onAfter(ID);
        });
    }
}
