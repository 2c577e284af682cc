/*
 * Holds the recharge option list: data.result is a list of ChargeMoney entries, shaped as in the
 * sample with ch, money, content and id.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class RechargeBean {
    /**
     * code : 1
     * msg : 成功
     * data : {"result":[{"ch":"100","money":"0.1","content":"","id":"5"},{"ch":"200","money":"0.1","content":"","id":"5"}]}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ChargeMoney> result;
    }
}
