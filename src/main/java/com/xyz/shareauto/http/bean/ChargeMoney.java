/*
 * A recharge package as sent by the server, exposed through IChargeMoney; the title joins the
 * amounts as text, so money 5000 with gift 1000 gives "充5000送1000".
 */
package com.xyz.shareauto.http.bean;

import com.xyz.shareauto.http.ibean.IChargeMoney;

public class ChargeMoney implements IChargeMoney {
    /**
     * package_id : 3
     * money : 5000
     * gift : 1000
     */

    public int package_id;
    public int money;
    public int gift;

    @Override
    public int getMoney() {
        return money;
    }

    @Override
    public int getGift() {
        return gift;
    }

    @Override
    public String getTitle() {
        return "充" + money +
                "送" + gift;
    }
}
