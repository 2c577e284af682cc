/*
 * Read-only contract exposing an int money value, an int gift value and a title.
 */
package com.xyz.shareauto.http.ibean;

public interface IChargeMoney {
    int getMoney();
    int getGift();
    String getTitle();
}
