package com.xyz.shareauto.http.bean;

import java.util.List;

public class ServicePhoneBean {

    private int code;
    private String msg;
    /**
     * A bare list of phone numbers; only the first is dialled.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
