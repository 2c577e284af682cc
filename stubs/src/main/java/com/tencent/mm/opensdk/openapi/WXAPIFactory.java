// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory): billing that answers unpaid unless a test switches it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * WeChat is not installed here, so isWXAppInstalled() is false and sendReq refuses. sWXAppInstalled
 * says whether it is; tests may set it to true: then a PayReq is paid at once and the answer
 * (errCode 0) reaches the app's .wxapi.WXPayEntryActivity through handleIntent, as WeChat's is.
 */
public final class WXAPIFactory {
    public static volatile boolean sWXAppInstalled = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context, appId);
    }
}
