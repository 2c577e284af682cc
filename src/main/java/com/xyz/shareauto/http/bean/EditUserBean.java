package com.xyz.shareauto.http.bean;

public class EditUserBean {


    /**
     * code : 0
     * msg : 修改成功
     * data : {"nickname":null,"user_cover":null,"mobile":"...","status":0}
     */

    public int code;
    public String msg;
    public UserData data;

    public static class UserData {
        /**
         * nickname : null
         * user_cover : null
         * status : 0
         */

        public String nickname;
        public String user_cover;
        public String mobile;
        public int status;
    }
}
