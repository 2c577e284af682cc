/*
 * Carries the privacy policy text as data.privacy_policy. code and msg are parsed but have no
 * getters here.
 */
package com.xyz.shareauto.http.bean;

public class PrivacyBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String privacy_policy;

        public String getPrivacy_policy() {
            return privacy_policy;
        }
    }
}
