package com.xyz.shareauto.http.bean;

public class UserMoney {

    /**
     * code : 1
     * msg : 成功
     * data : {"money":"3025.0300","is_free":1,"pay_deposit":1,"deposit":500}
     */

    public int code;
    public String msg;
    public DataBean data;

    /**
     * The sample sends money as the string "3025.0300". Gson parses it into a float, giving
     * 3025.03. A float holds about 7 significant digits.
     */
    public static class DataBean {
        /**
         * money : 3025.0300
         * is_free : 1
         * pay_deposit : 1
         * deposit : 500
         */

        public float money;
        public int is_free;
        public int pay_deposit;
        public float deposit;
    }
}
