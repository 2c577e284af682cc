/*
 * Read-only contract for one itinerary row; every value is a String except the int status.
 */
package com.xyz.shareauto.http.ibean;

public interface ItineraryItem {

    String getName();

    String getImg();

    String getMoney();

    String getTopMoney();

    String getNum();

    String getCarType();

    int getStatus();

    String getOrderId();
}
