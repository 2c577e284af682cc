package com.xyz.shareauto.utils;

import cn.ralvefen.commonlibrary.okgo.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes up to maxRetries times, delaySeconds after each error; then the
 * error goes on to the observer.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int delaySeconds;
    /**
     * true: an ApiException (the server answered with a failure code) goes on at once, since
     * asking again gives the same answer; only failed requests are retried.
     */
    private final boolean skipApiError;

    public RetryWithDelay(int maxRetries, int delaySeconds, boolean skipApiError) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
        this.skipApiError = skipApiError;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Counted per subscription, so one instance may serve several chains.
        int[] retryCount = {0};
        return errors.flatMap(throwable -> {
            if ((skipApiError && throwable instanceof ApiException) || ++retryCount[0] > maxRetries) {
                return Observable.error(throwable);
            }
            return Observable.timer(delaySeconds, TimeUnit.SECONDS);
        });
    }
}
