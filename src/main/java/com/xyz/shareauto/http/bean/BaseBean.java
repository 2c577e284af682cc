/*
 * Keeps only the code and message of a response envelope.
 */
package com.xyz.shareauto.http.bean;

public class BaseBean {
    public int code;
    public String msg;
}
