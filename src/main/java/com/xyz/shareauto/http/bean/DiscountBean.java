/*
 * Response shape for a coupon list: code and message plus the Coupon entries.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class DiscountBean {


    /**
     * code : 0
     * data : [{"tickets_id":"2","discount":"0.50","type":1,"status":1,"deadline":1536631308,"create_uid":1,"create_time":1535335321,"owner_uid":1},{"tickets_id":"3","discount":"0.50","type":1,"status":0,"deadline":1536631308,"create_uid":1,"create_time":1535335321,"owner_uid":1},{"tickets_id":"4","discount":"0.50","type":2,"status":0,"deadline":1536631308,"create_uid":1,"create_time":1535335321,"owner_uid":1},{"tickets_id":"5","discount":"0.50","type":2,"status":0,"deadline":1536631308,"create_uid":1,"create_time":1535335321,"owner_uid":1}]
     * msg : 成功
     */

    public int code;
    public String msg;
    /**
     * Each element is parsed as a Coupon, so discount lands in discountX; here data is an array
     * rather than an object.
     */
    public List<Coupon> data;
}
