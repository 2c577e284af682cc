/*
 * A discount ticket parsed from the server and exposed through ICoupon; it is Serializable so a
 * whole coupon can be passed on.
 */
package com.xyz.shareauto.http.bean;

import com.google.gson.annotations.SerializedName;
import com.xyz.shareauto.http.ibean.ICoupon;

import java.io.Serializable;

public class Coupon implements ICoupon, Serializable {

    /**
     * tickets_id : 2
     * discount : 0.50
     * type : 1
     * status : 0
     * deadline : 1536631308
     * create_uid : 1
     * create_time : 1535335321
     * owner_uid : 1
     */

    public String tickets_id;

    /**
     * Gson's SerializedName maps the JSON key discount onto discountX, so the sample's quoted
     * "0.50" becomes 0.5f.
     */
    @SerializedName("discount")
    public float discountX;
    public int type;
    public int status;
    public long deadline;
    public int create_uid;
    public int create_time;
    public int owner_uid;
    public String discount_id;

    @Override
    public float getDiscount() {
        return discountX;
    }

    /**
     * Reports the deadline, not create_time, as the coupon's time.
     */
    @Override
    public long getTime() {
        return deadline;
    }

    @Override
    public int getStatue() {
        return status;
    }
}
