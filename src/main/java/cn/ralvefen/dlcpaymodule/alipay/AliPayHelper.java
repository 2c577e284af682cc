/*
 * Wraps the Alipay SDK's PayTask.payV2 call in an RxJava Single that emits an AliPayResult built
 * from the returned map. Both entry points share the same subscribe body. pay runs it on whichever
 * thread subscribes, while payOnIo moves subscription onto the io scheduler. Each subscription
 * creates a new PayTask and starts a fresh payment with the same parameters.
 */
package cn.ralvefen.dlcpaymodule.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {
    /**
     * 调用支付宝发起支付
     * <p>
     * 未设置线程调度，支付在订阅所在线程执行
     * <p>
     * onError:
     * <p>   代表调用支付宝支付报错
     * <p>
     * onSuccess:<br/>
     * 返回{@link AliPayResult}；如果报错时已取消订阅，则返回以null构造的{@link AliPayResult}
     *
     * @param payParams 支付宝SDK生成好的字符串
     */
    public static Single<AliPayResult> pay(final Activity activity, final String payParams) {
        return Single.create(new SingleOnSubscribe<AliPayResult>() {
            @Override
            public void subscribe(SingleEmitter<AliPayResult> emitter) throws Exception {
                try {
                    PayTask aliPay = new PayTask(activity);
                    // payV2 hands back its result map directly, so the subscribing thread is held
                    // here until the SDK returns.
                    Map<String, String> result = aliPay.payV2(payParams, true);
                    emitter.onSuccess(new AliPayResult(result));
                } catch (Throwable e) {
                    // On a disposed emitter, onError would pass the Throwable to RxJavaPlugins'
                    // global handler. Emitting a null-backed result instead avoids that, and the
                    // disposed emitter drops it.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        emitter.onSuccess(new AliPayResult(null));
                    }
                }
            }
        });
    }


    /**
     * 调用支付宝发起支付
     * <p>
     * 已在内部设置{@link Single#subscribeOn(io.reactivex.Scheduler)}为{@link Schedulers#io()}
     * <p>
     * onError:
     * <p>   代表调用支付宝支付报错
     * <p>
     * onSuccess:<br/>
     * 返回{@link AliPayResult}；如果报错时已取消订阅，则返回以null构造的{@link AliPayResult}
     *
     * @param payParams 支付宝SDK生成好的字符串
     */
    public static Single<AliPayResult> payOnIo(final Activity activity, final String payParams) {
        Single<AliPayResult> single = Single.create(new SingleOnSubscribe<AliPayResult>() {
            @Override
            public void subscribe(SingleEmitter<AliPayResult> emitter) throws Exception {
                try {
                    PayTask aliPay = new PayTask(activity);
                    Map<String, String> result = aliPay.payV2(payParams, true);
                    emitter.onSuccess(new AliPayResult(result));
                } catch (Throwable e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        emitter.onSuccess(new AliPayResult(null));
                    }
                }
            }
        });

        // subscribeOn makes the subscribe body, and so payV2, run on an io thread. The result is
        // delivered on that same thread unless the caller adds observeOn.
        return single.subscribeOn(Schedulers.io());
    }

}
