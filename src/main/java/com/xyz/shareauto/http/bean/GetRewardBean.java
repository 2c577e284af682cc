/*
 * Response shape for a reward claim, carrying the returned reward code as text inside data.
 */
package com.xyz.shareauto.http.bean;

public class GetRewardBean {


    /**
     * code : 0
     * msg : 成功领取
     * data : {"reward_code":"2"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * reward_code : 2
         */

        public String reward_code;
    }
}
