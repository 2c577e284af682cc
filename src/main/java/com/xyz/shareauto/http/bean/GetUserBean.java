/*
 * Response shape for the user profile: unread message count, attestation and VIP codes, nickname,
 * avatar address and mobile number.
 */
package com.xyz.shareauto.http.bean;

public class GetUserBean {


    /**
     * code : 0
     * msg : 成功
     * data : {"messageUnread":"2","attestation":1,"is_vip":2,"nickname":null,"user_cover":null,"mobile":"..."}
     */

    public int code;
    public String msg;
    /**
     * data holds a single UserData; its messageUnread is an int, while the sample sends that value
     * as the quoted string "2".
     */
    public UserData data;

    public static class UserData {
        /**
         * messageUnread : 2
         * attestation : 1
         * is_vip : 2
         * nickname : null
         * user_cover : null
         */
        public int messageUnread;
        public int attestation;
        public int is_vip;
        public String nickname;
        public String user_cover;
        public String mobile;



    }
}
