// Stand-in for okhttputils, WVector fork (com.zhy.http.okhttp.builder.OkHttpRequestBuilder): called members only.
package com.zhy.http.okhttp.builder;

import java.util.Map;

/**
 * Keeps only url and params; the library's builder also keeps headers, a tag and an id.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> params;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }
}
