/*
 * Response shape for one page of expense records: code and message wrapped around a DataBean with
 * the total count, page size, page label and the ExpenseDetail list.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class ConsumerItemBean {


    /**
     * code : 0
     * msg : 成功
     * data : {"total":2,"per_page":10,"result":[{"log_id":8019,"operate_type":2,"user_id":1,"other_user_id":null,"create_time":1533687721,"order_id":89,"pickup_time":1533654610,"return_time":1533544212,"pickup_station":27,"return_station":24,"car_id":"80000000033","pay_way":null,"status":2,"money":300,"memo":"赠送：3.00","company_beans":"0.00","shop_beans":"0.00"}],"current_page":"1","last_page":1}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int total;
        public int per_page;
        public String page;
        /**
         * Each element is an ExpenseDetail; reply fields that class does not declare, such as
         * order_id, are not kept.
         */
        public List<ExpenseDetail> result;


    }
}
