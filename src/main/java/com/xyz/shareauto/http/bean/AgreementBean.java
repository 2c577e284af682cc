package com.xyz.shareauto.http.bean;

public class AgreementBean {

    private int code;
    private String msg;
    /**
     * The agreement's HTML itself, not an object.
     */
    private String data;

    public String getData() {
        return data;
    }
}
