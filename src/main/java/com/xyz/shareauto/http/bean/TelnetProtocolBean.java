/*
 * Carries the telnet_protocol text under data. code and msg are parsed but have no getters here.
 */
package com.xyz.shareauto.http.bean;

public class TelnetProtocolBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String telnet_protocol;

        public String getTelnet_protocol() {
            return telnet_protocol;
        }
    }
}
