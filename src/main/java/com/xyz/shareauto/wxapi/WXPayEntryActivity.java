/*
 * Receives the WeChat SDK's callback intent and lets IWXAPI parse it and call back onReq or
 * onResp. A pay response is posted as a WXPayResult on the default EventBus. The activity then
 * closes itself.
 */
package com.xyz.shareauto.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xyz.shareauto.Profile;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：微信 SDK 按约定启动本页，支付结果以 WXPayResult 事件发给等待中的页面。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mIWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIWXAPI = WXAPIFactory.createWXAPI(this, Profile.WeChatAppkey);
        mIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback rather than the one this activity
        // was first created with.
        setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses become events. Other response types close the screen without a post.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayResult(resp));
        }
        // Every response finishes the activity, so it never stays on screen after the callback.
        finish();
    }
}
