package cn.ralvefen.commonlibrary.okgo;

import android.os.Handler;
import android.os.Looper;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.converter.MyConverter;
import cn.ralvefen.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every request is a POST: a form body, or multipart/form-data as soon as a file is among the
 * params.
 * <p>
 * The Observables do no thread switching: the request runs on the subscribing thread, so callers
 * add subscribeOn(io)/observeOn(mainThread) (or RxUtil.rxIoMain()). Each subscription sends the
 * request again (retry, retryWhen), and disposing cancels it.
 * <p>
 * When the system property "shareauto.server" is set (e.g. http://127.0.0.1:1234), it replaces
 * the origin https://api.shareauto.example of every URL.
 */
public class OkGoWrapper {

    private static final String ORIGIN = "https://api.shareauto.example";
    private static final String SERVER_PROPERTY = "shareauto.server";

    private static final OkGoWrapper sInstance = new OkGoWrapper();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkGoWrapper() {
    }

    public static OkGoWrapper instance() {
        return sInstance;
    }

    /**
     * Asynchronous post; the body is read as a {code, msg, data} bean (see {@link #rxPostBean01}).
     * The callback runs on the main thread.
     */
    public <T> void post(String url, HttpParams params, Class<T> clazz, Bean01Callback<T> callback) {
        newCall(url, params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                try {
                    bean = parseBean01(bodyOf(response), clazz);
                } catch (Exception e) {
                    deliverFailure(callback, e);
                    return;
                }
                mMainHandler.post(() -> {
                    callback.beforeSuccessOrFailure();
                    callback.onSuccess(bean);
                });
            }
        });
    }

    /**
     * Code 0 or 1 is success and the whole body is parsed into clazz with Gson; any other code
     * ends in an {@link ApiException} carrying code and msg.
     *
     * @param params may be null: an empty form is posted
     */
    public <T> Observable<T> rxPostBean01(String url, HttpParams params, Class<T> clazz) {
        return Observable.create(emitter -> {
            Call call = newCall(url, params);
            emitter.setCancellable(call::cancel);
            T bean;
            try {
                bean = parseBean01(bodyOf(call.execute()), clazz);
            } catch (Exception e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(bean);
            emitter.onComplete();
        });
    }

    /**
     * The raw body goes to the converter; whatever code it holds, the result is delivered by
     * onNext. Only network and conversion errors end in onError.
     */
    public <T> Observable<T> rxPost(String url, HttpParams params, MyConverter<T> converter) {
        return Observable.create(emitter -> {
            Call call = newCall(url, params);
            emitter.setCancellable(call::cancel);
            T result;
            try {
                result = converter.convert(bodyOf(call.execute()));
            } catch (Throwable t) {
                emitter.tryOnError(t);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The text shown to the user for a failed request.
     */
    public static String errorMessage(Throwable t) {
        if (t instanceof ApiException) {
            String msg = t.getMessage();
            return msg == null || msg.isEmpty() ? "请求失败" : msg;
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (t instanceof IOException) {
            return "网络异常";
        }
        if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败";
    }

    private void deliverFailure(Bean01Callback<?> callback, Throwable t) {
        mMainHandler.post(() -> {
            callback.beforeSuccessOrFailure();
            callback.onFailure(errorMessage(t), t);
        });
    }

    private <T> T parseBean01(String body, Class<T> clazz) throws ApiException {
        JsonElement element = new JsonParser().parse(body);
        if (!element.isJsonObject()) {
            throw new JsonParseException("response is not a JSON object");
        }
        JsonObject json = element.getAsJsonObject();
        JsonElement code = json.get("code");
        if (code == null || !code.isJsonPrimitive()) {
            throw new JsonParseException("response has no code");
        }
        int value;
        try {
            value = code.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonParseException("code is not a number", e);
        }
        if (value != 0 && value != 1) {
            JsonElement msg = json.get("msg");
            throw new ApiException(value, msg != null && msg.isJsonPrimitive() ? msg.getAsString() : null);
        }
        return mGson.fromJson(json, clazz);
    }

    private static String bodyOf(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    private Call newCall(String url, HttpParams params) {
        return mClient.newCall(new Request.Builder()
                .url(resolve(url))
                .post(buildBody(params))
                .build());
    }

    private static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty() && url.startsWith(ORIGIN)) {
            return server + url.substring(ORIGIN.length());
        }
        return url;
    }

    private static RequestBody buildBody(HttpParams params) {
        if (params == null || params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                    for (String value : entry.getValue()) {
                        form.add(entry.getKey(), value);
                    }
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper file : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), file.fileName,
                        RequestBody.create(file.contentType, file.file));
            }
        }
        return multipart.build();
    }
}
