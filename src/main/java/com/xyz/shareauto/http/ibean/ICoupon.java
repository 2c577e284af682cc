/*
 * Serializable read-only contract for a coupon: its getStatue code, float discount and long time.
 */
package com.xyz.shareauto.http.ibean;

import java.io.Serializable;

public interface ICoupon extends Serializable{

    int getStatue();

    /**
     * @return 抵金额
     */
    float getDiscount();

    /**
     * @return 有效日期
     */
    long getTime();
}
