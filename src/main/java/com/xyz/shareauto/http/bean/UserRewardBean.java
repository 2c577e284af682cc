/*
 * Carries the invitation log: data.count is the total number of invitees and listBeans holds one
 * row per invitee, with a nickname and a time in seconds.
 */
package com.xyz.shareauto.http.bean;

import java.util.List;

/**
 * The invitation log (api rewardLog).
 */
public class UserRewardBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Number of users invited in all.
         */
        private int count;
        /**
         * Gson maps fields by name, so this list is read only from a key spelt listBeans; if that
         * key is absent it stays null.
         */
        private List<listBean> listBeans;

        public int getCount() {
            return count;
        }

        public List<listBean> getListBeans() {
            return listBeans;
        }

        public static class listBean {
            private String nickname;
            /**
             * Epoch seconds.
             */
            private long ctime;

            public String getNickname() {
                return nickname;
            }

            /**
             * Seconds, so multiply by 1000L before formatting.
             */
            public long getCtime() {
                return ctime;
            }
        }
    }
}
