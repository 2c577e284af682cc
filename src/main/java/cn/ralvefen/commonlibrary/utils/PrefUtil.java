package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper of the app's default SharedPreferences. {@link #init(Context)} must run first (from
 * the Application), before anything reads preferences.
 */
public class PrefUtil {

    private static PrefUtil sDefault;

    private final SharedPreferences mPrefs;

    private PrefUtil(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sDefault = new PrefUtil(app.getSharedPreferences(app.getPackageName() + "_preferences",
                Context.MODE_PRIVATE));
    }

    public static PrefUtil getDefault() {
        return sDefault;
    }

    /** Writes the value at once (apply). */
    public void saveString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    /** Returns the editor holding the value; the caller applies it. */
    public SharedPreferences.Editor putString(String key, String value) {
        return mPrefs.edit().putString(key, value);
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }
}
