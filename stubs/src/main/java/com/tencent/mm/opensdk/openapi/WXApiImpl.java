// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk.openapi): the IWXAPI behind WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/** Plays the WeChat app: a sent PayReq comes back as a paid PayResp in the app's entry activity. */
final class WXApiImpl implements IWXAPI {
    private final Context mContext;
    private String mAppId;

    WXApiImpl(Context context, String appId) {
        mContext = context;
        mAppId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        mAppId = appId;
        return WXAPIFactory.sWXAppInstalled;
    }

    @Override
    public boolean isWXAppInstalled() {
        return WXAPIFactory.sWXAppInstalled;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return WXAPIFactory.sWXAppInstalled;
    }

    /** Only pay requests are answered; false when WeChat is missing or the request is incomplete. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (!WXAPIFactory.sWXAppInstalled || mAppId == null || !req.checkArgs()
                || req.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        resp.prepayId = ((PayReq) req).prepayId;
        resp.extData = ((PayReq) req).extData;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = mContext.getPackageName();
        Intent intent = new Intent()
                .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
        return true;
    }

    /** Hands a WeChat answer carried by the intent to the handler; false when it carries none. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
