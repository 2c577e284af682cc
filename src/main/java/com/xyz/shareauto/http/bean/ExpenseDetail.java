/*
 * One account-log entry exposed through IExpenseDetail; it turns the numeric operate_type into a
 * Chinese label and reports the amount without its sign.
 */
package com.xyz.shareauto.http.bean;

import com.xyz.shareauto.http.ibean.IExpenseDetail;

public class ExpenseDetail implements IExpenseDetail {

    /**
     * log_id : 8019
     * operate_type : 1
     * user_id : 1
     * other_user_id : null
     * create_time : 1533687721
     * order_id : 89
     * pickup_time : 1533654610
     * return_time : 1533544212
     * pickup_station : 27
     * return_station : 24
     * car_id : 80000000033
     * pay_way : null
     * status : 2
     * money : -300.00
     * memo : 赠送：3.00
     * company_beans : 0.00
     * shop_beans : 0.00
     */

    public int log_id;
    public int operate_type;
    public long create_time;
    public float money;
    public String memo;
    public int status;

    @Override
    public String getTitle() {
        // Only codes 1, 2, 6, 10 and 12 have labels; any other code, including 0 when the field
        // was never set, returns null, so callers must handle a null title.
        switch (operate_type) {
            case 1:
                return "充值";
            case 2:
                return "赠送";
            case 6:
                return "消费";
            case 10:
                return "缴纳押金";
            case 12:
                return "退还押金";
        }
        return null;
    }

    @Override
    public long getTime() {
        return create_time;
    }

    @Override
    public float getMoney() {
        // Drops the sign, so -300.00 from the sample gives 300.0; the signed value stays in the
        // money field.
        return money < 0 ? -money : money;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getOperateType() {
        return operate_type;
    }
}
