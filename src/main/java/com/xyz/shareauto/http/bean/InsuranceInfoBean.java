/*
 * Carries one server text under data: lang_value is the wording to show and lang_key names which
 * text it is. Both are strings and stay null if their key is absent.
 */
package com.xyz.shareauto.http.bean;

public class InsuranceInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The lang_key sent ("insurance_warning" or "insurance_success"), telling the answers apart.
         */
        private String lang_key;
        private String lang_value;

        public String getLang_key() {
            return lang_key;
        }

        public String getLang_value() {
            return lang_value;
        }
    }
}
