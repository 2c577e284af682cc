/*
 * Holds a start-page reply whose data is a plain list of Strings.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

public class StartPageBean {

    public int code;
    public String msg;
    public List<String> data;
}
