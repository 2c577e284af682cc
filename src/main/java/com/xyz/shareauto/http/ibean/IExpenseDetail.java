/*
 * Read-only contract for one expense row: title, long time, float money, operation type and
 * status.
 */
package com.xyz.shareauto.http.ibean;

public interface IExpenseDetail {

    String getTitle();

    long getTime();

    float getMoney();

    int getOperateType();

    int getStatus();
}
