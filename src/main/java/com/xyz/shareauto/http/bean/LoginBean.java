/*
 * Response shape for login: code and message plus the user id, mobile, token and the returned
 * image and account status codes.
 */
package com.xyz.shareauto.http.bean;

public class LoginBean {

    /**
     * code : 0
     * msg : 登录成功
     * data : {"id":1,"mobile":"...","token":"...","isDrivingImg":3,"isCardImg":1,"status":0}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * id : 1
         * isDrivingImg : 3
         * isCardImg : 1
         * status : 0
         */

        public int id;
        public String mobile;
        public String token;
        public int isDrivingImg;
        public int isCardImg;
        public int status;

    }
}
