// Stand-in for Umeng share (com.umeng.socialize.utils.ContextUtil): the context UMShareAPI.get keeps.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The app's package; needs UMShareAPI.get(context) to have run once. */
    public static String getPackageName() {
        return sContext.getPackageName();
    }
}
