/*
 * Serializable record of four named seat positions (centre, left, right and copilot), each with a
 * name, a phone and a price held as text such as "45.03".
 */
package com.xyz.shareauto.http.bean;

import java.io.Serializable;

public class LeaseInfoBean implements Serializable {

    /**
     * centre_price : 45.03
     * left_price : 45454.04
     * right_price : 6546.04
     * copilot_price : 78.00
     */

    public String centre_name;
    public String centre_phone;
    public String centre_price;
    public String left_name;
    public String left_phone;
    public String left_price;
    public String right_name;
    public String right_phone;
    public String right_price;
    public String copilot_name;
    public String copilot_phone;
    public String copilot_price;
}
