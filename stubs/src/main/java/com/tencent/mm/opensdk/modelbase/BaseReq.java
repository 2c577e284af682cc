// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk.modelbase.BaseReq): called members only.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    /** Whether the request carries what WeChat needs to handle it. */
    public abstract boolean checkArgs();
}
