/*
 * Implements the update library's HttpManager interface using OkHttpUtils. GET and POST deliver
 * the response body as a string. download saves the body to destDir/fileName and forwards
 * progress. Each OkHttpUtils callback is relayed to the caller's callback, and failures pass
 * through validateError(e, response) first.
 */
package com.xyz.shareauto.utils;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：这里使用okhttp请求，也可使用你项目中的请求方式
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params,
                         @NonNull final Callback callBack) {

        // The request runs asynchronously, and only the callback reports the outcome. The params
        // go onto the GET URL as query parameters.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Both the exception and the raw response go to validateError, and its
                        // result is what the caller's onError receives.
                        callBack.onError(validateError(e,response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params,
                          @NonNull final Callback callBack) {
        // Same flow as asyncGet, except that params are sent as a form-encoded POST body.
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e,response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String destDir, @NonNull String fileName,
                         @NonNull final FileCallback callback) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(destDir, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The progress and total values are forwarded unchanged.
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callback.onError(validateError(e,response));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onResponse(response);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Runs the superclass hook first, then tells the caller the download is
                        // starting.
                        super.onBefore(request, id);
                        callback.onBefore();
                    }
                });
    }

}
