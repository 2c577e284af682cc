/*
 * Holds a single name and value pair that the constructor sets.
 */
package com.xyz.shareauto.http.bean;

public class AAInfoBean {

    public String name;
    public String value;

    public AAInfoBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
