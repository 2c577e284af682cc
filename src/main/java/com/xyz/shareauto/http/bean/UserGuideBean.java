package com.xyz.shareauto.http.bean;

import android.graphics.Bitmap;

/**
 * The user's invitation code (api get_reward).
 */
public class UserGuideBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lang_value;
        /**
         * QR image of lang_value, made on the client; transient, so Gson neither reads nor writes it.
         */
        private transient Bitmap bitmap;

        public String getLang_value() {
            return lang_value;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
