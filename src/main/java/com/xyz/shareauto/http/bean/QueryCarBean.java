/*
 * Carries a car's current state as two int codes under data: car_status for the engine and
 * lock_status for the lock. A missing key parses as 0, which lock_status reads as locked.
 */
package com.xyz.shareauto.http.bean;

public class QueryCarBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 3 engine running, 1 engine off.
         */
        private int car_status;
        /**
         * 0 locked, 1 unlocked.
         */
        private int lock_status;

        public int getCar_status() {
            return car_status;
        }

        public int getLock_status() {
            return lock_status;
        }
    }
}
