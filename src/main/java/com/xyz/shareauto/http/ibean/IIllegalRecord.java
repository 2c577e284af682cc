/*
 * Read-only contract for one record: behaviour text, address, long time, float money and int
 * point.
 */
package com.xyz.shareauto.http.ibean;

public interface IIllegalRecord {

    String getBehavior();

    String getAddress();

    long getTime();

    float getMoney();

    int getPoint();
}
