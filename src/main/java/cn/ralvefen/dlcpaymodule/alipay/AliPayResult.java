/*
 * Copies the three fields of an Alipay result map into fields that have only getters; any key
 * missing from the map leaves its field null.
 */
package cn.ralvefen.dlcpaymodule.alipay;

import java.util.Map;

/**
 * 支付宝支付结果，由PayTask.payV2返回的Map构造
 * <p>
 * resultStatus为"9000"代表支付成功；以null构造时各字段均为null
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Prints all three fields, with null ones shown as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
