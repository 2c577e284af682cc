/*
 * Carries the reward rules text as data.reward_mechanism. code and msg are parsed but have no
 * getters here.
 */
package com.xyz.shareauto.http.bean;

public class RewardMechanismBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String reward_mechanism;

        public String getReward_mechanism() {
            return reward_mechanism;
        }
    }
}
