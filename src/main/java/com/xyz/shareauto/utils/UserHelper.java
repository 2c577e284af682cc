/*
 * Holds the signed-in user's state in an eagerly created singleton. Its UserInfo is mirrored as
 * JSON in default preferences under one key, and server user data is stored separately as JSON
 * under another. The constructor loads the stored UserInfo or creates an empty one, so the getters
 * never see a null object. Each setter changes one field and rewrites the whole JSON, and string
 * getters turn null into an empty string.
 */
package com.xyz.shareauto.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.xyz.shareauto.http.bean.GetUserBean;

public class UserHelper {
    private static UserHelper instance = new UserHelper();
    private final Gson mGson;


    private static final String USER_LOGIN = "user_login";
    private static final String USER_BEAN = "user_bean";

    private UserHelper() {
        // serializeNulls writes null fields as JSON nulls, so values cleared by reset are stored
        // explicitly rather than left out.
        mGson = new GsonBuilder().serializeNulls().create();

        //读取用户信息
        loadUserInfoFromFile();

        // Handles the first run, where the stored string is empty and Gson returns null. It also
        // handles malformed JSON, which loadUserInfoFromFile catches.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }

    }

    private static final String USER_INFO = "user_info";

    public static UserHelper get() {
        return instance;
    }


    private void saveUserInfoToFile() {
        String json = mGson.toJson(mUserInfo);
        PrefUtil.getDefault().putString(USER_INFO, json).apply();
    }

    public void saveUser(GetUserBean.UserData userData) {
        String json = mGson.toJson(userData);
        PrefUtil.getDefault().putString(USER_BEAN, json).apply();
    }

    public GetUserBean.UserData getUser() {
        String json = PrefUtil.getDefault().getString(USER_BEAN, "");
        // When nothing is stored, the result is whatever a freshly built GetUserBean holds in its
        // data field.
        GetUserBean.UserData fallback = new GetUserBean().data;
        // Unlike loadUserInfoFromFile, this method catches nothing, so malformed stored JSON makes
        // fromJson throw to the caller.
        return !TextUtils.isEmpty(json) ? mGson.fromJson(json, GetUserBean.UserData.class) : fallback;
    }

    private void loadUserInfoFromFile() {
        String json = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            // An empty or missing value parses to null and leaves mUserInfo as it was; malformed
            // JSON is printed and likewise ignored.
            UserInfo userInfo = mGson.fromJson(json, UserInfo.class);
            if (userInfo != null) {
                mUserInfo = userInfo;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    private UserInfo mUserInfo;

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * 注销
     */
    public synchronized void logout() {
        // reset clears the token, nickname, both avatars and the VIP flag. Phone, test
        // credentials, unread count and attestation survive a logout.
        mUserInfo.reset();
        saveUserInfoToFile();
    }

    public synchronized void setUserInfo(GetUserBean info) {
        // Preferences are rewritten only when the response carried user data; updateFrom returns
        // false without changes when data is null.
        if (mUserInfo.updateFrom(info))
            saveUserInfoToFile();
    }

    public void setToken(String token) {
        mUserInfo.token = token;
        saveUserInfoToFile();
    }

    public synchronized String getToken() {
        return returnNotNull(mUserInfo.token);
    }

    public void saveTestMobilePassword(String testMobile, String testPassword) {
        mUserInfo.testMobile = testMobile;
        saveUserInfoToFile();
    }

    //测试用的手机号和密码
    public String getTestPassword() {
        return returnNotNull(mUserInfo.testPassword);
    }

    public String getTestMobile() {
        return returnNotNull(mUserInfo.testMobile);
    }

    public String getAvatar() {
        return returnNotNull(mUserInfo.avatar);
    }

    public void saveAvatar(String avatar) {
        mUserInfo.avatar = avatar;
        saveUserInfoToFile();
    }

    public String getLocalAvatar() {
        return returnNotNull(mUserInfo.localAvatar);
    }

    public void setLocalAvatar(String localAvatar) {
        mUserInfo.localAvatar = localAvatar;
        saveUserInfoToFile();
    }

    public String getPhone() {
        return returnNotNull(mUserInfo.phone);
    }

    public void setPhone(String phone) {
        mUserInfo.phone = phone;
        saveUserInfoToFile();
    }

    public int getAttestation() {
        return mUserInfo.attestation;
    }

    public void setAttestation(int attestation) {
        mUserInfo.attestation = attestation;
        saveUserInfoToFile();
    }

    public String getNickname() {
        return returnNotNull(mUserInfo.nickname);
    }

    public boolean getVip() {
        return mUserInfo.isVip;
    }

    public void setNickname(String nickname) {
        mUserInfo.nickname = nickname;
        saveUserInfoToFile();
    }

    @NonNull
    private static String returnNotNull(String value) {
        return value == null ? "" : value;
    }

    public static class UserInfo {
        private String token;

        private String nickname;
        private String avatar;
        private String localAvatar;
        private String phone;
        private String testMobile;
        private String testPassword;
        private boolean isVip;
        private int unread;
        private int attestation;

        public void reset() {
            token = null;
            nickname = null;
            avatar = null;
            localAvatar = null;
            isVip = false;
        }

        public boolean updateFrom(GetUserBean info) {
            GetUserBean.UserData data = info.data;
            if (data == null)
                return false;

            // Every listed field is overwritten, so a null in the response clears the stored
            // value.
            phone = data.mobile;
            nickname = data.nickname;
            avatar = data.user_cover;
            // isVip is true only when is_vip equals 2; any other number, including 0, gives false.
            isVip = data.is_vip == 2;
            unread = data.messageUnread;
            attestation = data.attestation;
            return true;
        }
    }
}
