/*
 * Wraps an SDK response and exposes its error code and message; getErrCode and getErrStr need a
 * non-null response.
 */
package cn.ralvefen.dlcpaymodule.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayResult {
    private final BaseResp mResp;

    public WXPayResult(BaseResp resp) {
        mResp = resp;
    }

    public BaseResp getResp() {
        return mResp;
    }

    public int getErrCode() {
        return mResp.errCode;
    }
    //  返回错误信息
    public String getErrStr() {
        return mResp.errStr;
    }
}
