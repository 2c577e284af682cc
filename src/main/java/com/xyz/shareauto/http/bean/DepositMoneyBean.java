/*
 * Response shape holding the deposit amount, kept as text such as "300.00" rather than as a
 * number.
 */
package com.xyz.shareauto.http.bean;

public class DepositMoneyBean {


    /**
     * code : 0
     * msg : 成功
     * data : {"deposit_money":"300.00"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * deposit_money : 300.00
         */

        public String deposit_money;

    }
}
