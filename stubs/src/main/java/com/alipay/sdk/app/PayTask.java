// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing that answers unpaid unless a test switches it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers at once with the result map of the Alipay app: resultStatus, result and memo.
 * There is no Alipay app here, so by default the user cancels ("6001"). sResultStatus is the status
 * payV2 answers; tests may set it, e.g. to "9000" (paid) or "4000" (failed).
 */
public class PayTask {
    public static volatile String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = sResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "订单支付成功";
            case "8000":
                return "正在处理中";
            case "4000":
                return "订单支付失败";
            case "6001":
                return "用户中途取消";
            case "6002":
                return "网络连接出错";
            default:
                return "";
        }
    }
}
